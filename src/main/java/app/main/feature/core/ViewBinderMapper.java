/*
 * Data-binding mapper for four layouts. layoutCodes turns a layout resource id into a code from 1
 * to 4, the code picks the tag the root view must carry, and a match builds the matching binding
 * class. getLayoutId goes the other way, from a tag string to its layout id, and
 * collectDependencies names five further mappers. The multi-view getDataBinder only checks the
 * first view's tag and builds nothing.
 */
package app.main.feature.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.axh.mfsmxc.R;
import com.mv.bl.StringDecoder;

import app.feature.core.common.databinding.ViewBindingA;
import app.feature.core.common.databinding.ViewBindingC;
import app.feature.core.common.databinding.ViewBindingD;
import app.feature.core.common.databinding.WebProgressBinding;
import app.util.strings.codec.bytes.ByteStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ViewBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_AS8_CODE = 1;
    private static final int LAYOUT_ZLJ_CODE = 2;
    private static final int LAYOUT_ZSH_CODE = 3;
    private static final int LAYOUT_Q9N_CODE = 4;
    /**
     * Maps a resource id to a code. The stored values must match the LAYOUT_*_CODE constants that
     * the switch uses, and a missing id reads as 0.
     */
    private static final SparseIntArray layoutCodes = new SparseIntArray(4);

    static {
        layoutCodes.put(R.layout.as8, 1);
        layoutCodes.put(R.layout.zlj, 2);
        layoutCodes.put(R.layout.zsh, 3);
        layoutCodes.put(R.layout.q9n, 4);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // Example: a view from R.layout.zlj gives code 2. Its tag must equal the expected string
        // for that layout, and then a WebProgressBinding is returned; a different tag throws
        // IllegalArgumentException with the tag appended.
        int code = layoutCodes.get(i);
        if(code > 0){
            Object tag = view.getTag();
            // A known layout without a tag is a hard failure, not a null result.
            if(tag == null){
                throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 225));
            }
            switch(code){
                case LAYOUT_AS8_CODE:
                    // equals is called on the expected string, so a tag of any other type fails
                    // the match and reaches the throw.
                    if(StringDecoder.decodeString(new byte[]{}, 132).equals(tag)){
                        return new ViewBindingA(component, view);
                    }
                    throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{}, 39)+ tag);

                case LAYOUT_ZLJ_CODE:
                    if(ByteStringDecoder.decode(new byte[]{}, 42).equals(tag)){
                        return new WebProgressBinding(component, view);
                    }
                    throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{}, 204)+ tag);

                case LAYOUT_ZSH_CODE:
                    if(ByteStringDecoder.decode(new byte[]{}, 242).equals(tag)){
                        return new ViewBindingC(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 157) + tag);

                case LAYOUT_Q9N_CODE:
                    if(ByteStringDecoder.decode(new byte[]{}, 207).equals(tag)){
                        return new ViewBindingD(component, view);
                    }
                    throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{}, 196)+ tag);

                // A positive code with no case here yields null.
                default:
                    return null;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int i) {
        if(views == null || views.length == 0){
            return null;
        }

        // Only the first view's tag is checked, and the result is null whether or not the check
        // passes.
        if(layoutCodes.get(i) > 0 && views[0].getTag() == null){
            throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 9));
        }

        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Five mappers, the first five of the nine that the app.main.binding LayoutBinderMapper
        // lists, in the same order.
        List<DataBinderMapper> mappers = new ArrayList<>(5);
        mappers.add(new DataBinderMapperImpl());
        mappers.add(new app.chat.feature.base.core.ChatBinderMapper());
        mappers.add(new app.chat.feature.base.extra.AppDataBinderMapper());
        mappers.add(new app.chat.feature.base.widget.DependencyMapperFive());
        mappers.add(new app.binding.second.SecondBinderMapper());
        return mappers;
    }

    @Override
    public String convertBrIdToString(int brId) {
        // Returns null for any id other than 0 or 1.
        return BrIds.names.get(brId);
    }

    @Override
    public int getLayoutId(String tag) {
        if(tag == null){
            return 0;
        }

        final Integer tmpVal = LayoutIds.layoutIds.get(tag);
        // Unboxes only when the tag is found; an unknown tag gives 0, as does null.
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class LayoutIds {
        /**
         * Each decoded tag string maps to one of the four layouts keyed in layoutCodes.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(4);

        static {
            layoutIds.put(ByteStringDecoder.decode(new byte[]{}, 243), R.layout.as8);
            layoutIds.put(ByteStringDecoder.decode(new byte[]{}, 117), R.layout.zlj);
            layoutIds.put(ByteStringDecoder.decode(new byte[]{}, 110), R.layout.zsh);
            layoutIds.put(ByteStringDecoder.decode(new byte[]{}, 220), R.layout.q9n);
        }

        private LayoutIds(){}
    }

    public static class BrIds {
        public static final SparseArray<String> names = new SparseArray<>(2);

        static {

            names.put(0, ByteStringDecoder.decode(new byte[]{}, 140));
            names.put(1, ByteStringDecoder.decode(new byte[]{}, 225));
        }

        private BrIds(){}
    }
}
