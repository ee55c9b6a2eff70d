/*
 * Resolves this module's three layouts to their generated binding classes for the data binding
 * framework. layoutTypes first turns a layout resource id into a small case number. getDataBinder
 * then checks the root view's tag against an expected string before it constructs ItemBinding,
 * ListItemBinding or DetailBinding. getLayoutId runs the other way, from a tag string to a layout
 * id through LayoutIdMap, and collectDependencies names the other mappers the framework also
 * consults.
 */
package app.binding.main2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.axh.mfsmxc.R;
import com.mv.bl.StringDecoder;

import app.binding.main2.databinding.DetailBinding;
import app.binding.main2.databinding.ItemBinding;
import app.binding.main2.databinding.ListItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Main2BinderMapper extends DataBinderMapper {
    /**
     * Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder reads 0 as a layout this module does not own.
     */
    public static final SparseIntArray layoutTypes = new SparseIntArray(3);

    static {
        layoutTypes.put(R.layout.item, 1);
        layoutTypes.put(R.layout.list_item, 2);
        layoutTypes.put(R.layout.detail, 3);
    }

    @Override
    public List<DataBinderMapper> collectDependencies(){
        // Lists the base adapter mapper plus the second and third module mappers; capacity 4
        // leaves room for one more without resizing.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new DataBinderMapperImpl());
        result.add(new app.binding.second.SecondBinderMapper());
        result.add(new app.binding.third.ThirdBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId){
        // Only key 0 is registered, so any other id returns null.
        String localizedName = BrIdMap.brIdNames.get(localId);
        return localizedName;
    }

    public static class BrIdMap {
        public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

        static {
            brIdNames.put(0, StringDecoder.decodeString(new byte[]{}, 124));
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId){
        // Example: R.layout.list_item gives 2 and reaches case 2, while an id from another module
        // gives 0 and falls through to the null return.
        int localizedLayoutId = layoutTypes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A binding is built only from a root view that carries a layout tag, so an untagged
            // view throws instead of returning null.
            if(tag == null) {
                throw new RuntimeException(app.codec.strings.text.impl.StringDecoder.decodeString(new byte[]{}, 187));
            }
            switch(localizedLayoutId) {
                case  (1) : {
                    if(app.codec.strings.text.impl.StringDecoder.decodeString(new byte[]{}, 46).equals(tag)) {
                        return new ItemBinding(bindingComponent, view);
                    }
                    // The offending tag is appended to the message.
                    throw new IllegalArgumentException(app.codec.strings.text.impl.StringDecoder.decodeString(new byte[]{}, 23) + tag);
                }
                case  (2) : {
                    if(app.codec.strings.text.impl.StringDecoder.decodeString(new byte[]{}, 11).equals(tag)) {
                        return new ListItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(app.codec.strings.text.impl.StringDecoder.decodeString(new byte[]{}, 122) + tag);
                }
                case  (3) : {
                    if(StringDecoder.decodeString(new byte[]{}, 225).equals(tag)) {
                        return new DetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 152) + tag);
                }
            }
        }
        // Null tells the framework this mapper does not own the layout, so another mapper may
        // handle it.
        return null;
    }

    @Override
    public int getLayoutId(String tag){
        if(tag == null) {
            // A null tag maps to 0, the same value an unknown tag gets.
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(3);

        static {
            layoutIds.put(StringDecoder.decodeString(new byte[]{}, 197), R.layout.item);
            layoutIds.put(app.codec.strings.text.impl.StringDecoder.decodeString(new byte[]{}, 134), R.layout.list_item);
            layoutIds.put(StringDecoder.decodeString(new byte[]{}, 71), R.layout.detail);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId){
        // when view is null
        if(views == null || views.length == 0){
            return null;
        }
        // Same lookup as the single-view overload: 0 means the layout is not one of this module's.
        int localizedLayoutId = layoutTypes.get(layoutId);
        if(localizedLayoutId <= 0){
            return null;
        }
        // when view does not have layout tag
        if(views[0].getTag() == null){
            throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 227));
        }
        return null;
    }
}
