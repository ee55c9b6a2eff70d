/*
 * Registers the app's data-binding mapper. collectDependencies hands the framework six child
 * mappers, convertBrIdToString names ids 0 to 3 from AppBrIdNames, and getLayoutId reads
 * AppLayoutIdMap. Neither getDataBinder overload creates a binding. Each looks the layout id up in
 * brIdIndex, throws when that entry is positive and the root view carries no tag, and returns null
 * otherwise.
 */
package app.binding.registry;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.mv.bl.StringDecoder;

import app.binding.base.AppDataBinderMapper;

import app.databinding.base.BaseDataBinderMapper;

import app.binding.second.SecondBinderMapper;
import app.binding.mapper.LayoutBinderMapper;
import app.binding.view.ViewBinderMapper;

import app.util.text.codec.impl.StringCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppBinderMapper extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for absent layout ids, which the idIndex > 0 checks treat as no
   * tag requirement.
   */
  private static final SparseIntArray brIdIndex = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Six mappers are added, starting with the base-adapters mapper; 13 only presizes the list.
    List<DataBinderMapper> list = new ArrayList<>(13);
    list.add(new DataBinderMapperImpl());

    list.add(new SecondBinderMapper());





    list.add(new BaseDataBinderMapper());

    list.add(new AppDataBinderMapper());

    list.add(new LayoutBinderMapper());

    list.add(new ViewBinderMapper());

    return list;
  }

  @Override
  public String convertBrIdToString(int id) {
    return AppBrIdNames.brIdStrings.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent binderComponent, View view, int layoutId) {
    int idIndex = brIdIndex.get(layoutId);
    if(idIndex > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 73));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String key) {
    if (key == null) {
      return 0;
    }
    // Unboxing a null Integer would throw, hence the explicit null check that returns 0 for
    // unknown keys.
    Integer tmpVal = AppLayoutIdMap.layoutIds.get(key);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent binderComponent, View[] views,
      int layoutId) {
    // An empty or null array returns null first, so views[0] is only read when it exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view of the array is tested for a tag, using the same brIdIndex rule as the
    // single-view overload.
    int idIndex = brIdIndex.get(layoutId);
    if(idIndex > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 216));
      }
    }
    return null;
  }

  public static class AppBrIdNames {
    /**
     * Indices 1 and 2 come from StringCodec and 0 and 3 from StringDecoder; lookups of any other
     * id return null.
     */
    public static final SparseArray<String> brIdStrings = new SparseArray<String>(4);

    static {
      brIdStrings.put(0, StringDecoder.decodeString(new byte[]{}, 68));
      brIdStrings.put(1, StringCodec.decode(new byte[]{}, 91));
      brIdStrings.put(2, StringCodec.decode(new byte[]{}, 195));
      brIdStrings.put(3, StringDecoder.decodeString(new byte[]{}, 144));
    }

    private AppBrIdNames() {
    }
  }

  public static class AppLayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    private AppLayoutIdMap() {
    }
  }
}
