/*
 * Supplies the data binding runtime with this module's lookup tables and the other mappers it
 * should consult. BR ids map to names through BrIds, and layout tags map to ids through LayoutIds.
 * collectDependencies hands back the other mappers. Both getDataBinder overloads check a view tag
 * only when TAG_REQUIRED marks the layout, and otherwise return null.
 */
package app.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.mv.bl.StringDecoder;

import app.activitytracker.ViewBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinding 的 BinderMapper，汇总各模块的 DataBinderMapper
 */
public class GeneratedBinderMapper extends DataBinderMapper {
    /**
     * Nothing is put into this array here, so get returns its default 0 for every layout id.
     */
    private static final SparseIntArray TAG_REQUIRED = new SparseIntArray(0);

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray returns null for an id with no entry.
        String localName = BrIds.BR_NAMES.get(localId);
        return localName;
    }

    /**
     * 模块的DataBinding汇总
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Two mappers are returned, the base adapters mapper first and then ViewBinderMapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new DataBinderMapperImpl());
        result.add(new ViewBinderMapper());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.LAYOUT_IDS.get(tag);
        // Both a null tag and a tag absent from LAYOUT_IDS give 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (TAG_REQUIRED.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 7));
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // A null or empty view array returns null before view[0] is read.
        if (view == null || view.length == 0) {
            return null;
        }
        if (TAG_REQUIRED.get(layoutId) > 0) {
            if (view[0].getTag() == null) {
                throw new RuntimeException(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 208));
            }
        }
        return null;
    }

    public static class BrIds {
        public static final SparseArray<String> BR_NAMES = new SparseArray<String>(1);

        static {
            BR_NAMES.put(0, StringDecoder.decodeString(new byte[]{}, 29));
        }

        private BrIds() {
        }
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(0);

        private LayoutIds() {
        }
    }
}
