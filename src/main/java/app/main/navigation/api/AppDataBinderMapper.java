/*
 * Supplies a data binding mapper that, like FeatureDataBinderMapper, binds nothing itself and
 * lists ten dependency mappers for the framework to search. Layout lookups return null after an
 * optional tag check. The BR-name and tag-to-layout tables follow the same 0-for-unknown
 * convention.
 */
package app.main.navigation.api;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.events.handlers.SecondaryBindingImpl;
import app.main.view.ViewBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  
    /**
     * get returns 0 for any layout id without an entry, and a 0 bypasses the tag check.
     */
    private static final SparseIntArray brIdFlags = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new DataBinderMapperImpl());
    result.add(new app.binding.second.SecondBinderMapper());
    result.add(new app.chat.ui.component.room.ChatBinderMapper());
    result.add(new app.chat.ui.component.input.ChatInputBinderMapper());
    result.add(new app.chat.ui.component.panel.ChatPanelBinderMapper());
    result.add(new SecondaryBindingImpl());
    result.add(new ViewBinderMapper());
    result.add(new app.main.ui.UiBinderMapper());
    result.add(new app.router.service.binding.ServiceDataBinderMapper());
    result.add(new app.router.service.store.StoreBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layouts known to this mapper must carry a tag on their root view
    if (brIdFlags.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException(app.codec.strings.decode.internal.StringDecoder.decodeString(new byte[]{}, 42));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs first so that views[0] is never read from an empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    if (brIdFlags.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException(app.codec.strings.decode.internal.StringDecoder.decodeString(new byte[]{}, 12));
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int brId) {
    // Returns null for any brId other than 0 to 3.
    return BrIdNames.names.get(brId);
  }

  @Override
  public int getLayoutId(String tag) {
    // Null returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.map.get(tag);
    // A missing tag falls back to 0 rather than unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Four BR names, keyed 0 to 3, set once at class load.
   */
  public static class BrIdNames {
    public static final SparseArray<String> names = new SparseArray<String>(4);

    static {
      names.put(0, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 214));
      names.put(1, app.codec.strings.decode.internal.StringDecoder.decodeString(new byte[]{}, 164));
      names.put(2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 140));
      names.put(3, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 249));
    }

    private BrIdNames() {
    }
  }

  public static class LayoutIdMap {
    /**
     * Starts empty; the field is public, so entries can be added from elsewhere.
     */
    public static final HashMap<String, Integer> map = new HashMap<String, Integer>(0);

    private LayoutIdMap() {
    }
  }
}
