package app.binding.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.axh.app.R;
import com.mv.bl.StringDecoder;

import app.databinding2.DataBinderMapperImpl2;
import app.ui.binding.tabs.ImageTextBindingImpl;
import app.ui.binding.tabs.TabsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
  
  private static final int LAYOUT_COUNT = 2;
  private static final int LAYOUT_ID_FIRST = 1;
  
  private static final SparseIntArray sLayoutIds = new SparseIntArray(LAYOUT_COUNT);
  
  static {
    sLayoutIds.put(R.layout.l2_, LAYOUT_ID_FIRST);
    sLayoutIds.put(R.layout.wgq, LAYOUT_ID_FIRST + 1);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new DataBinderMapperImpl2());
    return result;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = sLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(app.codec.text.strings.core.StringDecoder.decodeString(new byte[]{}, 95));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ID_FIRST: {
          if(app.codec.text.strings.core.StringDecoder.decodeString(new byte[]{}, 74).equals(tag)) {
            return new TabsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.codec.text.strings.core.StringDecoder.decodeString(new byte[]{}, 96) + tag);
        }
        case  LAYOUT_ID_FIRST + 1: {
          if(StringDecoder.decodeString(new byte[]{}, 127).equals(tag)) {
            return new ImageTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 50) + tag);
        }
      }
    }
    return null;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = sLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(app.codec.text.strings.core.StringDecoder.decodeString(new byte[]{}, 53));
      }
    }
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  
  @Override
  public String convertBrIdToString(int localId) {
    String localizedName = BrIds.namesById.get(localId);
    return localizedName;
  }
  
  public static class LayoutIds {
    private LayoutIds() {}
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(2);
    static  {
      idsByName.put(StringDecoder.decodeString(new byte[]{}, 173), R.layout.l2_);
      idsByName.put(app.codec.text.strings.core.StringDecoder.decodeString(new byte[]{}, 146), R.layout.wgq);
    }
  }
  public static class BrIds {
    private BrIds() {}
    public static final SparseArray<String> namesById = new SparseArray<String>(5);
    static  {
      namesById.put(0, app.codec.text.strings.core.StringDecoder.decodeString(new byte[]{}, 176));
      namesById.put(1, app.codec.text.strings.core.StringDecoder.decodeString(new byte[]{}, 65));
      namesById.put(2, StringDecoder.decodeString(new byte[]{}, 230));
      namesById.put(3, StringDecoder.decodeString(new byte[]{}, 42));
      namesById.put(4, app.codec.text.strings.core.StringDecoder.decodeString(new byte[]{}, 27));
    }
  }
}
