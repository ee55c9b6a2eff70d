/*
 * Data-binding mapper that builds no bindings itself. Its layout-code table and its tag-to-layout
 * map start empty and nothing adds entries, so both getDataBinder overloads return null and
 * getLayoutId returns 0. collectDependencies supplies the nine mappers that handle real layouts,
 * and convertBrIdToString reads the six-entry BrIds table.
 */
package app.main.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.mv.bl.StringDecoder;

import app.main.feature.base.AppDataBinderMapper;
import app.util.strings.codec.bytes.ByteStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Maps a layout resource id to a positive code; SparseIntArray.get yields 0 for a missing id,
     * which the checks below treat as a layout this mapper does not handle.
     */
    private static final SparseIntArray layoutCodes = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // A view without a tag is rejected only when its layout has a code here; every other call
        // returns null.
        if(layoutCodes.get(i) > 0 && view.getTag() == null){
            throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 250));
        }

        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int i) {
        if(views == null || views.length == 0){
            return null;
        }

        // Only the first root view's tag is checked.
        if(layoutCodes.get(i) > 0 && views[0].getTag() == null){
            throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 78));
        }

        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Nine mappers; the capacity of 10 is only an initial size. The chat AppDataBinderMapper
        // and the layout-package LayoutBinderMapper carry full package names because their simple
        // names clash with the import and with this class.
        List<DataBinderMapper> list = new ArrayList<>(10);
        list.add(new DataBinderMapperImpl());
        list.add(new app.chat.feature.base.core.ChatBinderMapper());
        list.add(new app.chat.feature.base.extra.AppDataBinderMapper());
        list.add(new app.chat.feature.base.widget.DependencyMapperFive());
        list.add(new app.binding.second.SecondBinderMapper());
        list.add(new app.databinding2.DataBinderMapperImpl2());
        list.add(new AppDataBinderMapper());
        list.add(new app.main.feature.layout.LayoutBinderMapper());
        list.add(new app.main.feature.core.ViewBinderMapper());
        return list;
    }

    @Override
    public String convertBrIdToString(int i) {
        // SparseArray.get returns null for any id other than 0 to 5.
        return BrIds.names.get(i);
    }

    @Override
    public int getLayoutId(String tag) {
        if(tag == null){
            return 0;
        }

        // An unknown tag maps to 0, the same result as a null tag.
        Integer code = LayoutIds.layoutIds.get(tag);
        return code != null ? code : 0;

    }

    public static class LayoutIds {


        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

        private LayoutIds(){ }
    }

    public static class BrIds {
        public static final SparseArray<String> names = new SparseArray<>(6);

        static {

            BrIds.names.put(0, StringDecoder.decodeString(new byte[]{}, 209));
            BrIds.names.put(1, StringDecoder.decodeString(new byte[]{}, 3));
            BrIds.names.put(2, ByteStringDecoder.decode(new byte[]{}, 39));
            BrIds.names.put(3, ByteStringDecoder.decode(new byte[]{}, 24));
            BrIds.names.put(4, StringDecoder.decodeString(new byte[]{}, 109));
            BrIds.names.put(5, StringDecoder.decodeString(new byte[]{}, 161));
        }

        private BrIds(){}
    }
}
