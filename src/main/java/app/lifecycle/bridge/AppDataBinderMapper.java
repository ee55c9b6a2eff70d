/*
 * Resolves data-binding classes for this module's two layouts and the names of binding variable
 * ids. The static layoutIdMap turns a layout resource id into a local id, 1 or 2. getDataBinder
 * then compares the root view's tag with a decoded expected tag and builds the matching binding
 * class, throwing when the tag is missing or differs. LayoutIds maps tag names back to layout
 * resources for getLayoutId, BrIds backs convertBrIdToString, and collectDependencies lists
 * further mappers that the framework also consults.
 */
package app.lifecycle.bridge;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mv.bl.StringDecoder;

import app.ui.binding.layouts.ProgressItemBinding;
import app.ui.binding.layouts.StatusItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_A_ID = 1;

  private static final int LAYOUT_B_ID = 2;

  /**
   * Keys are layout resource ids and values are the local ids used by the switch in getDataBinder;
   * a key that is absent reads as 0.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(2);

  static {
    layoutIdMap.put(com.axh.mfsmxc.R.layout.v5c, LAYOUT_A_ID);
    layoutIdMap.put(com.axh.mfsmxc.R.layout.a7f, LAYOUT_B_ID);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.activitytracker.ViewBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id other than 0 to 3.
    return BrIds.idToName.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.a7f yields 2 and takes the second case, while an unregistered layout
    // yields 0, fails the check and returns null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to a layout variant, so binding is refused instead
      // of guessed.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 35));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_A_ID: {
          if(StringDecoder.decodeString(new byte[]{}, 235).equals(tag)) {
            return new StatusItemBinding(component, view);
          }
          throw new IllegalArgumentException(app.core.util.text.codec.TextCodec.decodeString(new byte[]{}, 230) + tag);
        }
        case  LAYOUT_B_ID: {
          if(StringDecoder.decodeString(new byte[]{}, 45).equals(tag)) {
            return new ProgressItemBinding(component, view);
          }
          throw new IllegalArgumentException(app.core.util.text.codec.TextCodec.decodeString(new byte[]{}, 243) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both yield 0 instead of failing.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.nameToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup; otherwise only the first view's tag is
    // checked.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(app.core.util.text.codec.TextCodec.decodeString(new byte[]{}, 85));
      }
    }
    return null;
  }

  public static class BrIds {
    public static final SparseArray<String> idToName = new SparseArray<String>(4);
    static {
      idToName.put(0, app.core.util.text.codec.TextCodec.decodeString(new byte[]{}, 175));
      idToName.put(1, app.core.util.text.codec.TextCodec.decodeString(new byte[]{}, 46));

      idToName.put(2, StringDecoder.decodeString(new byte[]{}, 67));

      idToName.put(3, StringDecoder.decodeString(new byte[]{}, 76));

    }

    private BrIds() {}
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> nameToLayoutId = new HashMap<String, Integer>(2);

    static {
      nameToLayoutId.put(app.core.util.text.codec.TextCodec.decodeString(new byte[]{}, 5), com.axh.mfsmxc.R.layout.v5c);

      nameToLayoutId.put(app.core.util.text.codec.TextCodec.decodeString(new byte[]{}, 233), com.axh.mfsmxc.R.layout.a7f);

    }

    private LayoutIds() {}
  }
}
