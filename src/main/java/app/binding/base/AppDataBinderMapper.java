/*
 * Acts as a data binding mapper whose own layout tables are empty, so the real binding work comes
 * from the mappers returned by collectDependencies. The framework asks getLayoutId for a tag's
 * layout id and then getDataBinder for that id. With both tables empty as built here, those calls
 * yield 0 or null. Only the BR name table has content: six names for ids 0 to 5, filled when
 * InnerBrLookup is first loaded.
 */
package app.binding.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.mv.bl.StringDecoder;

import app.binding.third.ThirdBinderMapper;
import app.binding.second.SecondBinderMapper;
import app.security.text.codec.impl.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binder mapper that declares no layouts of its own and only collects the mappers of dependent modules.
 */
public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Maps framework layout ids to local case numbers; SparseIntArray.get returns 0 for absent
     * keys, and 0 means the id is not handled here.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // With the table empty, this is 0, the block is skipped and null is returned so other
        // mappers can take the id.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(TextDecoder.decodeString(new byte[]{}, 49));
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty arrays return null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 215));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag, or one absent from HASH, yields 0, the value for an unknown layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.HASH.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids outside 0 to 5.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 11 only sizes the backing array; three mappers are added: the library
        // base-adapters mapper and the two module mappers.
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
        result.add(new DataBinderMapperImpl());
        result.add(new ThirdBinderMapper());
        result.add(new SecondBinderMapper());
        return result;
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(6);

        static {
            sKeys.put(0, TextDecoder.decodeString(new byte[]{}, 126));
            sKeys.put(1, StringDecoder.decodeString(new byte[]{}, 20));
            sKeys.put(2, StringDecoder.decodeString(new byte[]{}, 227));
            sKeys.put(3, TextDecoder.decodeString(new byte[]{}, 110));
            sKeys.put(4, StringDecoder.decodeString(new byte[]{}, 39));
            sKeys.put(5, StringDecoder.decodeString(new byte[]{}, 108));
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> HASH = new HashMap<String, Integer>(0);
    }
}
