/*
 * Registers a data binding mapper that binds no layouts itself and instead hands the framework a
 * list of other mappers to consult. Both getDataBinder overloads only check that a flagged
 * layout's root view carries a tag, then return null. BR ids are turned into names through the
 * BrIdNames table, and tags into layout ids through LayoutIdMap, where 0 stands for an unknown
 * layout.
 */
package app.databinding.mapper.feature;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.events.handlers.SecondaryBindingImpl;
import app.main.bridge.impl.BitmapResource;
import app.router.service.binding.ServiceDataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeatureDataBinderMapper extends DataBinderMapper {
  
    /**
     * Per-layout flags keyed by layout id. SparseIntArray.get returns 0 for an id with no entry,
     * and a 0 skips the tag check below.
     */
    private static final SparseIntArray brIdFlags = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(36);
    result.add(new DataBinderMapperImpl());
    result.add(new app.binding.second.SecondBinderMapper());
    result.add(new app.chat.base.binding.ChatBaseBinderMapper());
    result.add(new app.chat.ui.component.room.ChatBinderMapper());
    result.add(new app.chat.ui.component.input.ChatInputBinderMapper());
    result.add(new app.chat.ui.component.panel.ChatPanelBinderMapper());
    result.add(new app.chat.data.model.binding.ChatDataBinderMapper());
    result.add(new SecondaryBindingImpl());
    result.add(new app.main.base.BaseBinderMapper());
    result.add(new app.main.view.ViewBinderMapper());
    result.add(new BitmapResource());
    result.add(new app.main.ui.UiBinderMapper());
    // Several mappers listed here, such as SecondaryBindingImpl, ViewBinderMapper and
    // StoreBinderMapper, also appear in AppDataBinderMapper's own dependency list.
    result.add(new app.main.navigation.api.AppDataBinderMapper());
    result.add(new app.main.navigation.ui.NavigationUiBinderMapper());
    result.add(new app.main.screen.binding.ScreenBinderMapper());
    result.add(new app.main.page.binding.PageBinderMapper());
    result.add(new app.main.dialog.binding.DialogBinderMapper());
    result.add(new app.main.list.ListBinderMapper());
    result.add(new app.main.detail.DetailBinderMapper());
    result.add(new app.main.panel.PanelBinderMapper());
    result.add(new app.main.card.binding.CardBinderMapper());
    result.add(new app.main.sheet.SheetBinderMapper());
    result.add(new app.main.tab.TabBinderMapper());
    result.add(new app.main.form.binding.FormBinderMapper());
    result.add(new app.main.popup.PopupBinderMapper());
    result.add(new app.main.menu.MenuBinderMapper());
    result.add(new app.router.base.RouterBaseBinderMapper());
    result.add(new ServiceDataBinderMapper());
    result.add(new app.router.service.api.ServiceApiBinderMapper());
    result.add(new app.router.service.store.StoreBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layouts known to this mapper must carry a tag on their root view
    if (brIdFlags.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException(app.codec.strings.decode.internal.StringDecoder.decodeString(new byte[]{}, 243));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes first so that a null or empty array never reaches the views[0] read below.
    if (views == null || views.length == 0) {
      return null;
    }
    if (brIdFlags.get(layoutId) > 0) {
      // Only the first view of a multi-root layout is checked for a tag.
      if (views[0].getTag() == null) {
        throw new RuntimeException(app.codec.strings.decode.internal.StringDecoder.decodeString(new byte[]{}, 86));
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int brId) {
    return BrIdNames.names.get(brId);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away, so the map lookup never receives null.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.map.get(tag);
    // Unboxes a found id. A tag absent from the map gives 0, and while the map is empty every tag
    // does.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Static lookup from BR id to its name, filled once when the class loads.
   */
  public static class BrIdNames {
    public static final SparseArray<String> names = new SparseArray<String>(6);

    static {
      names.put(0, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 53));
      names.put(1, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 153));
      names.put(2, app.codec.strings.decode.internal.StringDecoder.decodeString(new byte[]{}, 27));
      names.put(3, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 81));
      names.put(4, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 57));
      names.put(5, app.codec.strings.decode.internal.StringDecoder.decodeString(new byte[]{}, 184));
    }

    private BrIdNames() {
    }
  }

  /**
   * Tag-to-layout-id table, created empty. It is a public mutable field, so code outside this
   * class can add entries.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> map = new HashMap<String, Integer>(0);

    private LayoutIdMap() {
    }
  }
}
