/*
 * Connects two Android layouts to their generated data-binding classes so the data-binding library
 * can build a binding for an inflated view. The static brIdToLayoutId table turns a layout
 * resource id into a local index. The single-view getDataBinder switches on that index, checks the
 * root view's tag against an expected string, and constructs the matching binding. getLayoutId
 * does the reverse lookup from a tag string to a resource id through LayoutIdMap,
 * convertBrIdToString reads BrIdNames, and collectDependencies hands the library five further
 * mappers.
 */
package app.ui.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.main2.Main2BinderMapper;
import app.binding.third.ThirdBinderMapper;
import app.codec.strings.core.decode.StringDecoder;
import app.binding.second.SecondBinderMapper;
import app.databinding.mapper2.BinderMapper;
import app.ui.databinding.layouts.CardLayoutBindingImpl;
import app.ui.databinding.layouts.ListLayoutBindingImpl;

import com.axh.mfsmxc.R;
import com.mv.bl.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdErrorCode extends DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 always
     * means the id is not one of these two layouts.
     */
    public static final int LAYOUT_LIST2 = 1;
    public static final int LAYOUT_SUBITEM = 2;
    // layout resource id -> local layout index
    public static final SparseIntArray brIdToLayoutId;

    static {
        SparseIntArray tmpIdToLayoutId = new SparseIntArray(2);
        tmpIdToLayoutId.put(R.layout.yv8, LAYOUT_LIST2);
        tmpIdToLayoutId.put(R.layout.yak, LAYOUT_SUBITEM);
        brIdToLayoutId = tmpIdToLayoutId;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(6);
        mappers.add(new DataBinderMapperImpl());
        mappers.add(new SecondBinderMapper());
        mappers.add(new Main2BinderMapper());
        mappers.add(new BinderMapper());
        mappers.add(new ThirdBinderMapper());
        return mappers;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id except 0, the only key BrIdNames holds.
        return BrIdNames.brIdNames.get(localId);
    }

    @Override
    public int getLayoutId( String tag) {
        // A null tag and an unknown tag both map to 0, which is not a valid Android resource id.
        if ( tag == null) return 0;
        Integer tmpVal = LayoutIdMap.nameToLayoutId.get(tag);
        // The null check comes before unboxing, so an unknown tag returns 0 instead of throwing a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder( DataBindingComponent bindingComponent,
                                         View[] views, int layoutId) {
        // A null or empty array, or a layout id not in brIdToLayoutId, yields null; an untagged
        // first view throws a RuntimeException; a tagged first view still yields null.
        if ( views == null || views.length == 0) return null;
        if (brIdToLayoutId.get(layoutId) <= 0) {
            return null;
        }
        Object tag = views[0].getTag();
        if (tag == null) throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 225));
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder( DataBindingComponent bindingComponent,
                                         View view, int layoutId) {
        // Example: a view inflated from R.layout.yak gives index 2 (LAYOUT_SUBITEM) and reaches
        // the CardLayoutBindingImpl branch, while any other resource id gives 0 and falls through
        // to return null.
        int localizedLayoutId = brIdToLayoutId.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root tag tells which layout variant was inflated; an untagged root throws
            // instead of guessing.
            Object tag = view.getTag();
            if(tag == null) throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 67));
            switch(localizedLayoutId) {
                case  LAYOUT_LIST2: {
                    // A tag that matches neither expected string throws an
                    // IllegalArgumentException whose message ends with the actual tag.
                    if(StringDecoder.decodeString(new byte[]{}, 60).equals(tag)) {
                        return new ListLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 219) + tag);
                }
                case  LAYOUT_SUBITEM: {
                    if(StringDecoder.decodeString(new byte[]{}, 234).equals(tag)) {
                        return new CardLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 163) + tag);
                }
            }
        }
        return null;
    }

    /**
     * Names for binding-resource ids; only id 0 is registered.
     */
    public static class BrIdNames {
        public static final SparseArray<String> brIdNames = new SparseArray<String>(1);
        static {
            brIdNames.put(0, StringDecoder.decodeString(new byte[]{}, 232));
        }
    }

    /**
     * Maps a layout tag string to its resource id, covering the same two layouts as
     * brIdToLayoutId.
     */
    public static class LayoutIdMap {
        public static final HashMap<String, Integer> nameToLayoutId = new HashMap<String, Integer>(2);
        static {
            nameToLayoutId.put(StringDecoder.decodeString(new byte[]{}, 36), R.layout.yv8);
            nameToLayoutId.put(TextDecoder.decode(new byte[]{}, 49), R.layout.yak);
        }
    }
}
