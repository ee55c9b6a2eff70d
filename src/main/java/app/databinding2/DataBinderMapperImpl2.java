/*
 * Resolves data binding objects for sixteen layouts. A layout resource id is mapped to a small
 * code, and that code picks which binding class to construct once the root view's tag matches the
 * text expected for that layout. LayoutIdLookup turns tag text into layout ids, and BrIdLookup
 * turns numeric binding ids into names. All lookup tables are static, filled in static
 * initializers and only read afterwards. collectDependencies returns further mappers, from the
 * library and other packages, that are listed alongside this one.
 */
package app.databinding2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.axh.mfsmxc.R;
import com.mv.bl.StringDecoder;

import app.common.util.text.codec.TextDecoder;
import app.databinding2.cachedView.LayoutBinding1;
import app.databinding2.cachedView.LayoutBinding2;
import app.databinding2.cachedView.LayoutBinding3;
import app.databinding2.cachedView.LayoutBinding4;
import app.databinding2.cachedView.LayoutBinding5;
import app.databinding2.cachedView.LayoutBinding6;
import app.databinding2.cachedView.LayoutBinding7;
import app.databinding2.cachedView.LayoutBinding8;
import app.databinding2.cachedView.LayoutBinding9;
import app.databinding2.cachedView.LayoutBinding10;
import app.databinding2.cachedView.LayoutBinding11;
import app.databinding2.cachedView.LayoutBinding12;
import app.databinding2.cachedView.LayoutBinding13;
import app.databinding2.cachedView.LayoutBinding14;
import app.databinding2.cachedView.LayoutBinding15;
import app.databinding2.cachedView.LayoutBinding16;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl2 extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats any code not above 0 as an unknown layout.
   */
  private static final int LAYOUT_CODE_1 = 1;

  private static final int LAYOUT_CODE_10 = 10;

  private static final int LAYOUT_CODE_11 = 11;

  private static final int LAYOUT_CODE_12 = 12;

  private static final int LAYOUT_CODE_13 = 13;

  private static final int LAYOUT_CODE_14 = 14;

  private static final int LAYOUT_CODE_15 = 15;

  private static final int LAYOUT_CODE_16 = 16;

  private static final int LAYOUT_CODE_2 = 2;

  private static final int LAYOUT_CODE_3 = 3;

  private static final int LAYOUT_CODE_4 = 4;

  private static final int LAYOUT_CODE_5 = 5;

  private static final int LAYOUT_CODE_6 = 6;

  private static final int LAYOUT_CODE_7 = 7;

  private static final int LAYOUT_CODE_8 = 8;

  private static final int LAYOUT_CODE_9 = 9;

  // Maps a layout resource id to the internal code used by getDataBinder.
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(16);

  static {
    // Each layout id gets a distinct code from 1 to 16. Putting the same layout id twice would
    // overwrite the earlier code, and a layout absent here makes both getDataBinder overloads
    // return null.
    layoutIdToCode .put(R.layout.layout_binding_1, LAYOUT_CODE_1);
    layoutIdToCode .put(R.layout.layout_binding_2, LAYOUT_CODE_2);
    layoutIdToCode .put(R.layout.layout_binding_3, LAYOUT_CODE_3);
    layoutIdToCode .put(R.layout.layout_binding_4, LAYOUT_CODE_4);
    layoutIdToCode .put(R.layout.layout_binding_5, LAYOUT_CODE_5);
    layoutIdToCode .put(R.layout.layout_binding_6, LAYOUT_CODE_6);
    layoutIdToCode .put(R.layout.layout_binding_7, LAYOUT_CODE_7);
    layoutIdToCode .put(R.layout.layout_binding_8, LAYOUT_CODE_8);
    layoutIdToCode .put(R.layout.layout_binding_9, LAYOUT_CODE_9);
    layoutIdToCode .put(R.layout.layout_binding_10, LAYOUT_CODE_10);
    layoutIdToCode .put(R.layout.layout_binding_11, LAYOUT_CODE_11);
    layoutIdToCode .put(R.layout.layout_binding_12, LAYOUT_CODE_12);
    layoutIdToCode .put(R.layout.layout_binding_13, LAYOUT_CODE_13);
    layoutIdToCode .put(R.layout.layout_binding_14, LAYOUT_CODE_14);
    layoutIdToCode .put(R.layout.layout_binding_15, LAYOUT_CODE_15);
    layoutIdToCode .put(R.layout.layout_binding_16, LAYOUT_CODE_16);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list of new mapper instances on every call, five in total: the library's base
    // adapters mapper first, then four mappers from other packages. Because the list is new each
    // time, a caller that modifies it does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new DataBinderMapperImpl());
    result.add(new app.binding.second.SecondBinderMapper());
    result.add(new app.databinding3.AppDataBinderMapper());
    result.add(new app.databinding.GeneratedBinderMapper());
    result.add(new app.activitytracker.ViewBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // SparseArray.get returns null for an id outside 0 to 5, so an unknown id yields null rather
    // than an exception.
    return BrIdLookup.brIdToName.get(localizedId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layout id reads back as 0, which skips the whole block and falls through to the
    // null return.
    int code = layoutIdToCode.get(layoutId);
    if(code > 0) {
      // A null tag means the view carries no layout tag to check, so construction stops with a
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 183));
      }
      // The view tag must match the expected layout tag before creating its binding.
      switch(code) {
        // Each case calls equals on the expected text with the tag as argument. A tag that is not
        // a String, or a String with different content, fails the match and throws
        // IllegalArgumentException, whose message ends with the actual tag. For example, the id of
        // layout_binding_3 gives code 3, and only the matching tag creates LayoutBinding3.
        case  LAYOUT_CODE_1: {
          if(TextDecoder.decode(new byte[]{}, 165).equals(tag)) {
            return new LayoutBinding1(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 57) + tag);
        }
        case  LAYOUT_CODE_2: {
          if(StringDecoder.decodeString(new byte[]{}, 198).equals(tag)) {
            return new LayoutBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 35) + tag);
        }
        case  LAYOUT_CODE_3: {
          if(StringDecoder.decodeString(new byte[]{}, 204).equals(tag)) {
            return new LayoutBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 170) + tag);
        }
        case  LAYOUT_CODE_4: {
          if(TextDecoder.decode(new byte[]{}, 59).equals(tag)) {
            return new LayoutBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 231) + tag);
        }
        case  LAYOUT_CODE_5: {
          if(StringDecoder.decodeString(new byte[]{}, 66).equals(tag)) {
            return new LayoutBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 54) + tag);
        }
        case  LAYOUT_CODE_6: {
          if(StringDecoder.decodeString(new byte[]{}, 82).equals(tag)) {
            return new LayoutBinding6(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 95) + tag);
        }
        case  LAYOUT_CODE_7: {
          if(TextDecoder.decode(new byte[]{}, 203).equals(tag)) {
            return new LayoutBinding7(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 167) + tag);
        }
        case  LAYOUT_CODE_8: {
          if(StringDecoder.decodeString(new byte[]{}, 177).equals(tag)) {
            return new LayoutBinding8(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 239) + tag);
        }
        case  LAYOUT_CODE_9: {
          if(TextDecoder.decode(new byte[]{}, 204).equals(tag)) {
            return new LayoutBinding9(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 21) + tag);
        }
        case  LAYOUT_CODE_10: {
          if(StringDecoder.decodeString(new byte[]{}, 234).equals(tag)) {
            return new LayoutBinding10(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 72) + tag);
        }
        case  LAYOUT_CODE_11: {
          if(TextDecoder.decode(new byte[]{}, 255).equals(tag)) {
            return new LayoutBinding11(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 242) + tag);
        }
        case  LAYOUT_CODE_12: {
          if(StringDecoder.decodeString(new byte[]{}, 118).equals(tag)) {
            return new LayoutBinding12(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 30) + tag);
        }
        case  LAYOUT_CODE_13: {
          if(TextDecoder.decode(new byte[]{}, 101).equals(tag)) {
            return new LayoutBinding13(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 115) + tag);
        }
        case  LAYOUT_CODE_14: {
          if(StringDecoder.decodeString(new byte[]{}, 14).equals(tag)) {
            return new LayoutBinding14(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 133) + tag);
        }
        case  LAYOUT_CODE_15: {
          if(StringDecoder.decodeString(new byte[]{}, 107).equals(tag)) {
            return new LayoutBinding15(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 182) + tag);
        }
        case  LAYOUT_CODE_16: {
          if(TextDecoder.decode(new byte[]{}, 30).equals(tag)) {
            return new LayoutBinding16(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 97) + tag);
        }
      }
    }
    // Reached only when the layout id has no code. Every code in the table is 1 to 16 and has a
    // case, so a known layout always returns a binding or throws inside the switch.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from LayoutIdLookup both give 0, so callers see a single "not
    // found" value.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutNameToId.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the missing-key case is handled
    // before the conversion.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before views[0] is read, which would otherwise fail on an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The tag check is made only for a known layout, and only on the first view; a null tag there
    // throws RuntimeException.
    if(layoutIdToCode.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 64));
      }
    }
    // Every other path returns null, including a known layout whose first view has a tag, so this
    // mapper builds no binding from several root views.
    return null;
  }

  /**
   * Holds the names for binding ids 0 to 5. As a nested class it is initialized on first access,
   * such as the first convertBrIdToString call, not when the outer class loads. The private
   * constructor prevents instances, so only the static map is used.
   */
  public static class BrIdLookup {
    public static final SparseArray<String> brIdToName = new SparseArray<String>(6);

    static {
      // Keys run consecutively from 0, and convertBrIdToString passes its argument straight
      // through as the key, so the id must already be in this range.
      brIdToName.put(0, TextDecoder.decode(new byte[]{}, 129));
      brIdToName.put(1, StringDecoder.decodeString(new byte[]{}, 91));
      brIdToName.put(2, TextDecoder.decode(new byte[]{}, 43));
      brIdToName.put(3, StringDecoder.decodeString(new byte[]{}, 185));
      brIdToName.put(4, StringDecoder.decodeString(new byte[]{}, 109));
      brIdToName.put(5, StringDecoder.decodeString(new byte[]{}, 105));
    }

    private BrIdLookup() {
    }
  }

  /**
   * Maps tag text to layout resource ids for getLayoutId. Every value is one of the sixteen layout
   * ids registered in layoutIdToCode, so an id found here is one that getDataBinder can resolve to
   * a code.
   */
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(16);

    static {
      // If two keys decode to the same text, the later put replaces the earlier mapping and that
      // layout can no longer be reached by name.
      layoutNameToId.put(TextDecoder.decode(new byte[]{}, 27), R.layout.layout_binding_1);
      layoutNameToId.put(TextDecoder.decode(new byte[]{}, 127), R.layout.layout_binding_2);
      layoutNameToId.put(TextDecoder.decode(new byte[]{}, 38), R.layout.layout_binding_3);
      layoutNameToId.put(TextDecoder.decode(new byte[]{}, 248), R.layout.layout_binding_4);
      layoutNameToId.put(TextDecoder.decode(new byte[]{}, 148), R.layout.layout_binding_5);
      layoutNameToId.put(StringDecoder.decodeString(new byte[]{}, 57), R.layout.layout_binding_6);
      layoutNameToId.put(StringDecoder.decodeString(new byte[]{}, 250), R.layout.layout_binding_7);
      layoutNameToId.put(StringDecoder.decodeString(new byte[]{}, 153), R.layout.layout_binding_8);
      layoutNameToId.put(StringDecoder.decodeString(new byte[]{}, 87), R.layout.layout_binding_9);
      layoutNameToId.put(TextDecoder.decode(new byte[]{}, 90), R.layout.layout_binding_10);
      layoutNameToId.put(TextDecoder.decode(new byte[]{}, 4), R.layout.layout_binding_11);
      layoutNameToId.put(StringDecoder.decodeString(new byte[]{}, 32), R.layout.layout_binding_12);
      layoutNameToId.put(TextDecoder.decode(new byte[]{}, 57), R.layout.layout_binding_13);
      layoutNameToId.put(StringDecoder.decodeString(new byte[]{}, 34), R.layout.layout_binding_14);
      layoutNameToId.put(TextDecoder.decode(new byte[]{}, 177), R.layout.layout_binding_15);
      layoutNameToId.put(StringDecoder.decodeString(new byte[]{}, 1), R.layout.layout_binding_16);
    }

    private LayoutIdLookup() {
    }
  }
}
