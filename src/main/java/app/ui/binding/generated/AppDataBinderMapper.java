/*
 * Resolves data-binding objects for three layouts. A layout resource id is first reduced to a
 * local code from 1 to 3 through layoutTypes. The root view's tag, compared against decoded
 * strings, then picks the concrete binding class. getLayoutId runs the reverse path, from a tag
 * string back to a layout id, and convertBrIdToString turns a binding variable id into its name.
 * collectDependencies returns further mappers that the data binding framework can consult as well.
 */
package app.ui.binding.generated;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.axh.mfsmxc.R;
import com.mv.bl.StringDecoder;

import app.picture.ui.list.PictureListBinding;
import app.ui.binding.generated.resources.BitmapResource;
import app.ui.binding.generated.resources.BottomSheet;
import app.ui.binding.generated.resources.ListItemAltBinding;
import app.ui.binding.generated.resources.ListItemBinding;
import app.events.handlers.SecondaryBindingImpl;
import app.util.text.codec.internal.StringCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_1 = 1;

  private static final int LAYOUT_2 = 2;

  private static final int LAYOUT_3 = 3;

  /**
   * Keys are layout resource ids and values are the local codes used in the switch below; a
   * missing key reads back as 0, which getDataBinder treats as not handled here.
   */
  private static final SparseIntArray layoutTypes = new SparseIntArray(3);

  static {
    layoutTypes.put(R.layout.iks, 1);
    layoutTypes.put(R.layout.i4p, 2);
    layoutTypes.put(R.layout.tot, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list with eleven new mapper instances is built on every call, in the order they are
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new DataBinderMapperImpl());
    result.add(new app.binding.second.SecondBinderMapper());
    result.add(new app.binding.third.ThirdBinderMapper());
    result.add(new SecondaryBindingImpl());
    result.add(new app.activitytracker.ViewBinderMapper());
    result.add(new app.wallpaper.state.SettingsBinderMapper());
    result.add(new app.databinding.base.BaseDataBinderMapper());
    result.add(new app.databinding2.DataBinderMapperImpl2());
    result.add(new app.binding.registry.AppBinderMapper());
    result.add(new PictureListBinding());
    result.add(new app.picture.ui.view.ViewBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 to 5 are filled in InnerBrLookup; any other id yields null from the SparseArray.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.i4p maps to 2, so the tag is matched only against the BottomSheet case,
    // while an unmapped layout gives 0, skips the switch and returns null.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag tells which variant of the layout was inflated, so without it no binding class can
      // be chosen and the call throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 25));
      }
      switch(localizedLayoutId) {
        // This layout has two tagged variants with separate binding classes; any other tag throws,
        // with the tag value appended to the message.
        case  LAYOUT_1: {
          if (StringCodec.decode(new byte[]{}, 12).equals(tag)) {
            return new ListItemBinding(component, view);
          }
          if (StringDecoder.decode(new byte[]{}, 2).equals(tag)) {
            return new ListItemAltBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 171) + tag);
        }
        case  LAYOUT_2: {
          if (StringDecoder.decode(new byte[]{}, 117).equals(tag)) {
            return new BottomSheet(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 139) + tag);
        }
        case  LAYOUT_3: {
          if (StringDecoder.decode(new byte[]{}, 83).equals(tag)) {
            return new BitmapResource(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 137) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Two different tags map to R.layout.iks, matching the two variants under LAYOUT_1; unknown
    // tags give 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup; for a mapped layout the first view's tag
    // must be set or an exception is thrown, and otherwise the result is null.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringCodec.decode(new byte[]{}, 4));
      }
    }
    return null;
  }

  public static class InnerBrLookup {
    /**
     * Indexed by binding variable id and filled once when the class loads.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, StringCodec.decode(new byte[]{}, 14));
      sKeys.put(1, StringDecoder.decode(new byte[]{}, 147));
      sKeys.put(2, StringDecoder.decode(new byte[]{}, 87));
      sKeys.put(3, StringCodec.decode(new byte[]{}, 17));
      sKeys.put(4, StringDecoder.decode(new byte[]{}, 224));
      sKeys.put(5, StringDecoder.decode(new byte[]{}, 230));
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keyed by tag string; the capacity of 4 matches the four entries put below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put(StringCodec.decode(new byte[]{}, 101), R.layout.iks);
      sKeys.put(StringCodec.decode(new byte[]{}, 51), R.layout.iks);
      sKeys.put(StringDecoder.decode(new byte[]{}, 253), R.layout.i4p);
      sKeys.put(StringDecoder.decode(new byte[]{}, 107), R.layout.tot);
    }

    private InnerLayoutIdLookup() {}
  }
}
