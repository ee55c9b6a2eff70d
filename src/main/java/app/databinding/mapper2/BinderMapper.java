/*
 * Resolves layout ids and layout tags to binding objects for data binding. collectDependencies
 * lists the base-adapters mapper and three other mappers alongside this one. getDataBinder
 * translates the layout id through sLayoutIds into a local constant and requires the view to carry
 * a tag. It builds a MappedLayoutBinding only when that tag equals the expected string.
 * getLayoutId and convertBrIdToString read nested lookup tables that static initializers fill with
 * one entry each.
 */
package app.databinding.mapper2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.axh.mfsmxc.R;
import com.mv.bl.ByteStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.main2.Main2BinderMapper;
import app.binding.mapper2.feature.MappedLayoutBinding;
import app.binding.third.ThirdBinderMapper;
import app.codec.strings.text.StringDecoder;
import app.binding.second.SecondBinderMapper;

public class BinderMapper extends DataBinderMapper {

    /**
     * Local constant for the single layout handled here; it must stay above 0 because
     * SparseIntArray.get returns 0 for unknown keys and the lookups test for a value greater than
     * 0.
     */
    private static final int LAYOUT_BINDING = 1;

    public static final SparseIntArray sLayoutIds = new SparseIntArray(1);

    static {
        sLayoutIds.put(R.layout.qus, LAYOUT_BINDING);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {

        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);

        result.add(new DataBinderMapperImpl());

        result.add(new SecondBinderMapper());

        result.add(new Main2BinderMapper());

        result.add(new ThirdBinderMapper());


        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Yields null for any id other than 0, the only key in BrIdNames.
        String name = BrIdNames.namesById.get(localId);
        return name;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = sLayoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                // A view of a handled layout with no tag cannot be matched, so this throws rather
                // than returning null.
                throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 230));
            }
            switch (localizedLayoutId) {
                case LAYOUT_BINDING: {
                    if (StringDecoder.decodeString(new byte[]{}, 255).equals(tag)) {
                        return new MappedLayoutBinding(component, view);
                    }
                    // A tag that is present but differs from the expected string throws, with the
                    // tag appended to the message.
                    throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 201) + tag);
                }
            }
        }
        // Returned for layout ids not in sLayoutIds, meaning this mapper has no binding for them.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            // A null tag maps to 0, the same result as an unknown tag.
            return 0;
        }
        final Integer tmpVal = LayoutIdMap.idsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            // A null or empty view array yields null before any lookup.
            return null;
        }
        int localizedLayoutId = sLayoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 210));
            }
        }
        // For the multi-view form, a handled layout with a tagged first view still yields null;
        // only a missing tag throws.
        return null;
    }

    public static class BrIdNames {
        /**
         * Holds one name, for binding id 0.
         */
        public static final SparseArray<String> namesById = new SparseArray<>(1);

        static {
            namesById.put(0, ByteStringDecoder.decode(new byte[]{}, 159));
        }
    }

    public static class LayoutIdMap {
        /**
         * Holds one tag, which maps to the layout registered in sLayoutIds.
         */
        public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(1);

        static {
            idsByName.put(ByteStringDecoder.decode(new byte[]{}, 1), R.layout.qus);
        }

    }

}
