/*
 * Binds two layouts to their generated binding classes and otherwise returns null. The static
 * table turns each framework layout id into local case 1 or 2. getDataBinder looks that case up,
 * requires the root view's tag to equal the expected string for that layout, and builds
 * ConstraintLayoutBinding or AltConstraintLayoutBinding. getLayoutId maps a tag string back to a
 * layout id. convertBrIdToString knows one name, at id 0. collectDependencies adds the base, app
 * and two module mappers.
 */
package app.binding.view;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.axh.mfsmxc.R;
import com.mv.bl.StringDecoder;

import app.binding.base.AppDataBinderMapper;
import app.binding.third.ThirdBinderMapper;
import app.databinding.constraint.AltConstraintLayoutBinding;
import app.databinding.constraint.ConstraintLayoutBinding;
import app.binding.second.SecondBinderMapper;
import app.security.text.codec.impl.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * ViewBinderMapper - View special bindings
 * <p>
 * 存放视图相关的特殊绑定逻辑
 */
public class ViewBinderMapper extends DataBinderMapper {

    /**
     * Case number for R.layout.yzj. R.layout.ahk uses LAYOUT + 1, so cases start at 1 and 0 stays
     * free to mean absent.
     */
    private static final int LAYOUT = 1;

    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yzj, LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahk, (LAYOUT + 1));

    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Unknown ids give 0 from SparseIntArray.get, skip the block and return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // For a known layout, a view without a tag is an error, not a fallback to null.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 76));
            }
            // Example: layoutId R.layout.ahk gives 2, which selects the LAYOUT + 1 case.
            switch (localizedLayoutId) {
                case LAYOUT: {
                    if (StringDecoder.decodeString(new byte[]{}, 255).equals(tag)) {
                        return new ConstraintLayoutBinding(bindingComponent, view);
                    }
                    // A tag that does not match the expected string is reported with the tag
                    // appended to the message.
                    throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 114) + tag);
                }
                case (LAYOUT + 1): {
                    if (StringDecoder.decodeString(new byte[]{}, 221).equals(tag)) {
                        return new AltConstraintLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextDecoder.decodeString(new byte[]{}, 37) + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty arrays return null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked. This overload returns null whether or not the
            // id is known.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 180));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A tag that is not one of the two keys gives 0, the same result as a null tag.
        Integer tmpVal = ViewLayoutIds.ids.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids other than 0 give null.
        return ViewBrIdNames.names.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // AppDataBinderMapper's own collectDependencies also names ThirdBinderMapper and
        // SecondBinderMapper, so those classes appear by both routes.
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new DataBinderMapperImpl());
        result.add(new AppDataBinderMapper());
        result.add(new ThirdBinderMapper());
        result.add(new SecondBinderMapper());
        return result;
    }

    public static class ViewBrIdNames {
        public static final SparseArray<String> names = new SparseArray<String>(1);

        static {
            names.put(0, TextDecoder.decodeString(new byte[]{}, 15));
        }
    }

    public static class ViewLayoutIds {
        public static final HashMap<String, Integer> ids = new HashMap<String, Integer>(2);

        static {
            // Keys are the tag strings for the two layouts. The values are the same layout ids
            // used as keys in INTERNAL_LAYOUT_ID_LOOKUP.
            ids.put(StringDecoder.decodeString(new byte[]{}, 122), R.layout.yzj);
            ids.put(TextDecoder.decodeString(new byte[]{}, 142), R.layout.ahk);
        }
    }
}
