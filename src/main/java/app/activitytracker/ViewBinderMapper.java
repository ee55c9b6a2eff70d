/*
 * Maps layout resources to their generated ViewDataBinding classes for the data binding framework.
 * layoutIds turns a layout resource id into a local number from 1 to 5. That number picks the
 * binding class to build once the root view's tag matches the string expected for that layout.
 * getLayoutId goes the other way, from a tag string to a resource id through InnerLayoutIdLookup.
 * All tables are static and filled in static initializers before any method uses them.
 */
package app.activitytracker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.mv.bl.StringDecoder;

import app.common.util.text.codec.TextDecoder;
import app.ui.databinding.fontscale.FontScaleBindingImpl;
import app.ui.databinding.fontscale.FxjBinding;
import app.ui.databinding.fontscale.M0lBinding;
import app.ui.databinding.fontscale.Nc5Binding;
import app.ui.databinding.fontscale.Xs_Binding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * ViewDataBinding 辅助类
 */
public class ViewBinderMapper extends DataBinderMapper {
    /**
     * Maps layout resource ids to local case numbers; SparseIntArray.get returns 0 for an absent
     * key, which both getDataBinder methods treat as a layout they do not handle.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(5);
    private static final int layoutId1 = 1;
    private static final int layoutId2 = 2;
    private static final int layoutId3 = 3;
    private static final int layoutId4 = 4;
    private static final int layoutId5 = 5;

    static {
        layoutIds.put(com.axh.mfsmxc.R.layout.nc5, layoutId1);
        layoutIds.put(com.axh.mfsmxc.R.layout.an1, layoutId2);
        layoutIds.put(com.axh.mfsmxc.R.layout.m0l, layoutId3);
        layoutIds.put(com.axh.mfsmxc.R.layout.fxj, layoutId4);
        layoutIds.put(com.axh.mfsmxc.R.layout.xs_, layoutId5);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns a one-element list holding the library's DataBinderMapperImpl, so the framework
        // also consults that mapper.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    /**
     * 辅助标识
     */
    @Override
    public String convertBrIdToString(int localizedLayoutId) {
        // SparseArray.get yields null for any id other than 0, the only key registered in
        // BrIdNames.
        return BrIdNames.brIdNames.get(localizedLayoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, a layout id missing from layoutIds gives 0, skips the whole block and ends
        // in return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag is what tells the binder which layout was inflated, so a view without one
            // fails at once.
            if (tag == null) {
                throw new RuntimeException(TextDecoder.decode(new byte[]{}, 55));
            }
            switch (localizedLayoutId) {
            case layoutId1: {
                // Each case accepts only its own expected tag and reports a mismatch with the
                // actual tag appended to the message.
                if (!StringDecoder.decode(new byte[]{}, 10).equals(tag)) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 91) + tag);
                }
                return new Nc5Binding(bindingComponent, view);
            }
            case layoutId2: {
                if (!StringDecoder.decode(new byte[]{}, 46).equals(tag)) {
                    throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 111) + tag);
                }
                return new FontScaleBindingImpl(bindingComponent, view);
            }
            case layoutId3: {
                if (!TextDecoder.decode(new byte[]{}, 194).equals(tag)) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 99) + tag);
                }
                return new M0lBinding(bindingComponent, view);
            }
            case layoutId4: {
                if (!StringDecoder.decode(new byte[]{}, 139).equals(tag)) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 60) + tag);
                }
                return new FxjBinding(bindingComponent, view);
            }
            case layoutId5: {
                if (!TextDecoder.decode(new byte[]{}, 218).equals(tag)) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 163) + tag);
                }
                return new Xs_Binding(bindingComponent, view);
            }
            }
        }
        // Reached only when layoutId is not registered, since every case in the switch returns or
        // throws.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for an unknown tag, which becomes 0 just as a null tag does.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // For a registered layout only the first view's tag is checked; once that tag is present,
        // or for an unregistered layout, the method returns null.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(TextDecoder.decode(new byte[]{}, 123));
            }
        }
        return null;
    }

    public static class InnerLayoutIdLookup {
        /**
         * Maps each tag string to one of the five layout resource ids registered in layoutIds.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

        static {
            sKeys.put(StringDecoder.decode(new byte[]{}, 64), com.axh.mfsmxc.R.layout.nc5);
            sKeys.put(TextDecoder.decode(new byte[]{}, 127), com.axh.mfsmxc.R.layout.an1);
            sKeys.put(StringDecoder.decode(new byte[]{}, 249), com.axh.mfsmxc.R.layout.m0l);
            sKeys.put(StringDecoder.decode(new byte[]{}, 9), com.axh.mfsmxc.R.layout.fxj);
            sKeys.put(StringDecoder.decode(new byte[]{}, 189), com.axh.mfsmxc.R.layout.xs_);
        }

        private InnerLayoutIdLookup() {}
    }

    public static class BrIdNames {
        public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

        static {
            brIdNames.put(0, TextDecoder.decode(new byte[]{}, 241));
        }

        private BrIdNames() {}
    }
}
