/*
 * Declares a data binding mapper that owns no layouts of its own and only points the framework at
 * its dependency mappers. Both lookup tables are created empty and this class adds nothing to
 * them, so every layout id maps to 0 and every tag maps to 0.
 */
package app.binding.root;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.mv.bl.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RootBinderMapper extends DataBinderMapper {
    private static final SparseIntArray layoutTypes = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies(){
        // The base adapter mapper and the second module mapper are the only dependencies this
        // mapper reports.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new DataBinderMapperImpl());
        result.add(new app.binding.second.SecondBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId){
        // Only key 0 has a name; other ids give null.
        String localizedName = BrIdMap.brIdNames.get(localId);
        return localizedName;
    }

    public static class BrIdMap {
        /**
         * The private constructor stops the holder from being instantiated; its static block fills
         * brIdNames once, when the class loads.
         */
        private BrIdMap() {}
        public static final SparseArray<String> brIdNames = new SparseArray<String>(1);
        static{
            brIdNames.put(0, StringDecoder.decodeString(new byte[]{}, 206));
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId){
        // With layoutTypes empty, this is 0 for any id, so the tag check is skipped and null is
        // returned.
        int localizedLayoutId = layoutTypes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException(app.codec.strings.text.impl.StringDecoder.decodeString(new byte[]{}, 10));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag){
        // A null tag yields 0 without touching the map.
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class LayoutIdMap {
        private LayoutIdMap() {}
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId){
        // when view is null
        if(views == null || views.length == 0){
            return null;
        }
        // The empty-array guard above runs first, so views[0] is read only after the layout id is
        // known to this mapper.
        int localizedLayoutId = layoutTypes.get(layoutId);
        if(localizedLayoutId <= 0){
            return null;
        }
        // when view does not have layout tag
        if(views[0].getTag() == null){
            throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 117));
        }
        return null;
    }

}
