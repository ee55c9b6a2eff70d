/*
 * Resolves data-binding classes for one layout, R.layout.pr9, registered as view type
 * LAYOUT_TYPE_MAIN. A static block fills layoutIds at class load, before any lookup.
 * getDataBinder(View) maps the layout id to that type and requires the root view's tag to equal a
 * decoded string. It then builds a ContainerFragment binding from the component and view.
 * getLayoutId goes the other way, from a tag string to the layout id through LayoutIds.
 */
package app.databinding.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.databinding.main.ContainerFragment;
import app.feature.preview.viewer.GeneratedDataBinderMapper;
import app.binding.main2.IdConstants;
import app.binding.second.SecondBinderMapper;
import app.binding.third.ThirdBinderMapper;
import app.text.codec.core.runtime.TextDecoder;

import com.axh.mfsmxc.R;
import com.mv.bl.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ProjectDataBinderMapper extends DataBinderMapper {
    /** View Types for this Mapper
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    /** Layout type of R.layout.pr9
     */
    private static final int LAYOUT_TYPE_MAIN = 1;

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Five mappers are returned, beginning with the base-adapters one, in a new list each
        // call.
        return new ArrayList<>(
                Arrays.asList(new DataBinderMapperImpl(),
                        new IdConstants(),
                        new SecondBinderMapper(),
                        new ThirdBinderMapper(),
                        new GeneratedDataBinderMapper())
        );
    }
    static {
        // Runs at class load, so pr9 already maps to type 1 when getDataBinder first reads this
        // table.
        layoutIds.put(R.layout.pr9, LAYOUT_TYPE_MAIN);
    }
    public String convertBrIdToString(int id) {
        return BrIds.names.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Unregistered layout ids read as 0 here and fall through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(TextDecoder.decode(new byte[]{}, 239));
            }
            // Only LAYOUT_TYPE_MAIN has a case, so any other positive type also ends in null.
            switch (localizedLayoutId) {
                case LAYOUT_TYPE_MAIN: {
                    // The tag is compared with equals against a decoded expected value, and a
                    // mismatch throws with the actual tag appended to the message.
                    if (!StringDecoder.decodeString(new byte[]{}, 70).equals(tag)) {
                        throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 37) + tag);
                    }
                    return new ContainerFragment(component, view);
                }
            }
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.ids.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // This overload checks only the tag of views[0] and builds no binding, so it returns null
        // even for pr9.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(TextDecoder.decode(new byte[]{}, 213));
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
            // Entry 0 is given a name decoded when BrIds loads.
            names.put(0, TextDecoder.decode(new byte[]{}, 182));
        }
    }
    public static class LayoutIds {
        private LayoutIds() {
        }

        /** IDS for this DataBinderMapper
         */
        public static final HashMap<String, Integer> ids = new HashMap<>(1);

        static {
            // The decoded tag maps to R.layout.pr9, the reverse of the layoutIds entry used by
            // getDataBinder.
            ids.put(TextDecoder.decode(new byte[]{}, 20), R.layout.pr9);
        }
    }
}
