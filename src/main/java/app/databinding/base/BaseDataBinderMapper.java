/*
 * Maps data-binding layout ids, tags and BR ids using three static tables: sViewTypes for view
 * types, BrIds for names and LayoutIds for tag-to-layout lookups. collectDependencies hands the
 * base-adapters mapper to the framework so it can consult that mapper too. Both getDataBinder
 * overloads look up the layout's view type. For a positive type they require a tag on the root
 * view, and otherwise they return null.
 */
package app.databinding.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.text.codec.core.runtime.TextDecoder;

import com.mv.bl.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** DataBinderMapper with static DataBinder ID and names
 */
public class BaseDataBinderMapper extends DataBinderMapper {
    /** View Types for this Mapper
     */
    private static final SparseIntArray sViewTypes = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A fresh mutable list wrapping the single dependency is built on each call.
        return new ArrayList<>(Collections.singletonList(new DataBinderMapperImpl()));
    }

    public String convertBrIdToString(int id) {
        // SparseArray.get gives null for an id with no entry, and only id 0 is filled in BrIds.
        return BrIds.names.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so a layout id without a registered type
        // skips the tag check and yields null.
        int localizedLayoutId = sViewTypes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                // A root view of a registered layout must carry a tag, and a missing one throws
                // with a decoded message.
                throw new RuntimeException(TextDecoder.decode(new byte[]{}, 233));
            }
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same result as a tag absent from LayoutIds.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.ids.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array has no root view to inspect; only views[0] has its tag checked
        // below.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = sViewTypes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(TextDecoder.decode(new byte[]{}, 231));
            }
        }
        return null;
    }
    public static class BrIds {
        private BrIds() {
        }

        /** Names for this DataBinderMapper
         */
        public static final SparseArray<String> names = new SparseArray<>(1);

        static {
            // Entry 0 gets its name decoded once, when the class loads.
            names.put(0, StringDecoder.decodeString(new byte[]{}, 246));
        }
    }
    public static class LayoutIds {
        private LayoutIds() {
        }

        /** IDS for this DataBinderMapper
         */
        public static final HashMap<String, Integer> ids = new HashMap<>(0);

    }
}
