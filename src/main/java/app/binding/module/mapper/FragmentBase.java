/*
 * Acts as a data-binding mapper that builds no bindings itself. It gives the framework five child
 * mappers, names binding-resource ids 0 to 3 from BrIdNames, and reads layout ids from a
 * string-keyed table. Both getDataBinder overloads look the layout id up in idFlags. They throw
 * when the entry is positive and the root view has no tag, and otherwise return null.
 */
package app.binding.module.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.mv.bl.StringDecoder;



import app.binding.second.SecondBinderMapper;
import app.chat.ui.binding.main.ChatBinderMapper;
import app.chat.ui.binding.extra.ChatExtraBinderMapper;
import app.chat.ui.binding.other.DependencyMapperFive;

import app.util.text.codec.impl.StringCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentBase extends DataBinderMapper {
  /**
   * Missing keys read as 0, so only a layout id given a positive entry here makes getDataBinder
   * require a tagged view.
   */
  private static final SparseIntArray idFlags = new SparseIntArray(0);

  public FragmentBase() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Five child mappers are added; the capacity of 10 only presizes the list.
    List<DataBinderMapper> list = new ArrayList<>(10);
    list.add(new DataBinderMapperImpl());
    
    list.add(new SecondBinderMapper());

    list.add(new ChatBinderMapper());

    list.add(new ChatExtraBinderMapper());

    list.add(new DependencyMapperFive());






    return list;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get yields null for any id other than 0 to 3, the only keys put in BrIdNames.
    return BrIdNames.brIdStrings.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent binderComponent, View view, int layoutId) {
    if (idFlags.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 76));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String key) {
    // A null key, or one absent from layoutIds, yields 0 rather than an exception, so callers can
    // read 0 as not found.
    if (key == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(key);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent binderComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before views[0] is read, which would otherwise throw.
    if (views == null || views.length == 0) {
      return null;
    }
    if (idFlags.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 105));
      }
    }
    return null;
  }

  public static class BrIdNames {
    public static final SparseArray<String> brIdStrings = new SparseArray<String>(4);

    static {
      brIdStrings.put(0, StringDecoder.decodeString(new byte[]{}, 120));
      brIdStrings.put(1, StringCodec.decode(new byte[]{}, 195));
      brIdStrings.put(2, StringDecoder.decodeString(new byte[]{}, 179));
      brIdStrings.put(3, StringDecoder.decodeString(new byte[]{}, 121));
    }

    private BrIdNames() {
    }
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    private LayoutIdMap() {
    }
  }
}
