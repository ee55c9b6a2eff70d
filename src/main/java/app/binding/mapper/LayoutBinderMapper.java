/*
 * Maps this module's layout resource ids to their binding classes and lists the mappers of other
 * modules for the data binding framework. getDataBinder turns a layout id into a local code
 * through sLayoutIds, reads the root view's tag and builds the binding whose expected tag string
 * matches. getLayoutId goes the other way, from a tag name through LayoutIdMap to a layout id.
 * convertBrIdToString reads variable names from BrIdNames.
 */
package app.binding.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.axh.mfsmxc.R;

import app.codec.strings.core.decode.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {

  /**
   * The codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout does not belong to this mapper.
   */
  private static final int LAYOUT_CONSTRAINTITEM = 1;
  private static final int LAYOUT_IMAGETEXTITEM = 2;
  private static final int LAYOUT_TABS = 3;
  private static final int LAYOUT_IMAGETEXT = 4;

  /**
   * Each of the four layouts maps to one local code, and getDataBinder switches on that code.
   */
  private static final SparseIntArray sLayoutIds = new SparseIntArray(4);
  
  static {
    sLayoutIds.put(R.layout.k5_, LAYOUT_CONSTRAINTITEM);
    sLayoutIds.put(R.layout.u36, LAYOUT_IMAGETEXTITEM);
    sLayoutIds.put(com.axh.app.R.layout.l2_, LAYOUT_TABS);
    sLayoutIds.put(com.axh.app.R.layout.wgq, LAYOUT_IMAGETEXT);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 16 is only an initial size; five mappers are added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.binding.base.AppDataBinderMapper());
    result.add(new app.binding.view.ViewBinderMapper());
    result.add(new app.binding.third.ThirdBinderMapper());
    result.add(new app.activitytracker.ViewBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.u36 gives 2 and selects the image-text item case, while any id not in
    // the table gives 0 and skips to the null return.
    int localizedLayoutId = sLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the view cannot be matched to its layout variant, so a known layout id with
      // an untagged root fails here.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decodeString(
                new byte[]{},
                49
        ));
      }
      // Each case compares the tag with a single expected string. A mismatch throws
      // IllegalArgumentException with the actual tag appended to the message.
      switch(localizedLayoutId) {
        case  LAYOUT_CONSTRAINTITEM: {
          if(StringDecoder.decodeString(
                  new byte[]{},
                  157
          ).equals(tag)) {
            return new app.binding.layout.ConstraintItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(
                  new byte[]{},
                  241
          ) + tag);
        }
        case  LAYOUT_IMAGETEXTITEM: {
          if(com.mv.bl.StringDecoder.decodeString(
                  new byte[]{},
                  13
          ).equals(tag)) {
            return new app.binding.layout.ImageTextItemBinding(component, view);
          }
          throw new IllegalArgumentException(com.mv.bl.StringDecoder.decodeString(
                  new byte[]{},
                  226
          ) + tag);
        }
        case  LAYOUT_TABS: {
          if(app.codec.text.strings.core.StringDecoder.decodeString(new byte[]{}, 74).equals(tag)) {
            return new app.ui.binding.tabs.TabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(app.codec.text.strings.core.StringDecoder.decodeString(new byte[]{}, 96) + tag);
        }
        case  LAYOUT_IMAGETEXT: {
          if(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 127).equals(tag)) {
            return new app.ui.binding.tabs.ImageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 50) + tag);
        }
      }
    }
    // Reached only for layout ids outside sLayoutIds.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is treated like an unknown name and gives 0.
    if (tag == null) {
      return 0;
    }
    // The null check keeps an unknown name from unboxing null; it maps to 0 instead.
    Integer tmpVal = LayoutIdMap.sNameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This returns before views[0] is read, so an empty or null array gives null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = sLayoutIds.get(layoutId);
    // Only the first view's tag is checked. Even for a known layout with a tagged first view, this
    // method still ends by returning null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decodeString(
                new byte[]{},
                107
        ));
      }
    }
    return null;
  }

  public static class BrIdNames {

    /**
     * Keys 0 to 4 each hold one variable name. Any other id makes convertBrIdToString return null,
     * because SparseArray.get returns null for a missing key.
     */
    public static final SparseArray<String> sNames = new SparseArray<String>(5);
    
    static {
      sNames.put(0, StringDecoder.decodeString(
              new byte[]{},
              98
      ));
      sNames.put(1, StringDecoder.decodeString(
              new byte[]{},
              171
      ));
      sNames.put(2, StringDecoder.decodeString(
              new byte[]{},
              221
      ));
      sNames.put(3, com.mv.bl.StringDecoder.decodeString(
              new byte[]{},
              107
      ));
      sNames.put(4, app.codec.text.strings.core.StringDecoder.decodeString(new byte[]{}, 27));
    }

    private BrIdNames() {}
  }

  public static class LayoutIdMap {

    /**
     * Holds one entry per layout listed in sLayoutIds, keyed by the tag name that getLayoutId
     * receives.
     */
    public static final HashMap<String, Integer> sNameToId = new HashMap<String, Integer>(4);
    
    static {
      sNameToId.put(com.mv.bl.StringDecoder.decodeString(
              new byte[]{},
              50
      ), R.layout.k5_);
      sNameToId.put(StringDecoder.decodeString(
              new byte[]{},
              206
      ), R.layout.u36);
      sNameToId.put(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 173), com.axh.app.R.layout.l2_);
      sNameToId.put(app.codec.text.strings.core.StringDecoder.decodeString(new byte[]{}, 146), com.axh.app.R.layout.wgq);
    }

    private LayoutIdMap() {}
  }

  /**
   * The local id is looked up directly in BrIdNames; ids without an entry return null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.sNames.get(localId);
  }
}
