/*
 * Maps layout resource ids to generated ViewDataBinding classes for the data binding runtime. A
 * static SparseIntArray turns each of twenty R.layout ids into a local index from 1 to 20.
 * getDataBinder switches on that index, compares the root view's tag with an expected decoded
 * string, and builds the matching binding or throws when the tag differs. getLayoutId goes the
 * other way, from a tag name to an R.layout id through LayoutIdMap, and convertBrIdToString reads
 * BrIdNames. collectDependencies gives the runtime the other mappers it also consults.
 */
package app.binding.generated3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.main2.IdConstants;
import app.binding.second.SecondBinderMapper;
import app.binding.third.ThirdBinderMapper;
import app.codec.strings.core.decode.StringDecoder;

import com.axh.mfsmxc.R;

import app.ui.databinding.LayoutBinding1;
import app.ui.databinding.LayoutBinding2;
import app.ui.databinding.LayoutBinding3;
import app.ui.databinding.LayoutBinding6;
import app.ui.databinding.LayoutBinding7;
import app.ui.feature.binding.databinding.LayoutBinding9;
import app.ui.databinding.LayoutBinding10;
import app.ui.databinding.LayoutBinding12;
import app.ui.databinding.LayoutBinding15;
import app.ui.databinding.LayoutBinding16;
import app.ui.databinding.LayoutBinding17;
import app.ui.databinding.LayoutBinding19;
import app.ui.feature.binding.databinding.LayoutBinding20;
import app.ui.databinding.IncludedPanelBinding;
import app.ui.databinding.ContentPanelBinding;
import app.ui.databinding.MainScreenBinding;
import app.ui.databinding.SettingsListBinding;
import app.ui.databinding.IncludedLayoutBinding;
import app.ui.databinding.ShapeImageGridBinding;
import app.ui.databinding.PlayerControlsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the data binding runtime can ask it for bindings. All lookup tables
 * are static and filled in static initializers, so the empty constructor holds no per-instance
 * state.
 */
public class LayoutBinderMapper extends DataBinderMapper {
  public LayoutBinderMapper() {
  }

  /**
   * The local indexes are declared out of order but cover 1 through 20 with no gaps or repeats.
   * Each one must match both a put in the static block below and a case in getDataBinder. None may
   * be 0, because 0 is the not-found value of LAYOUT_ID_BY_RES.
   */
  private static final int LAYOUT_ID_19 = 0x13;

  private static final int LAYOUT_ID_6 = 0x6;

  private static final int LAYOUT_ID_7 = 0x7;

  private static final int LAYOUT_ID_12 = 0xc;

  private static final int LAYOUT_ID_20 = 0x14;

  private static final int LAYOUT_ID_18 = 0x12;

  private static final int LAYOUT_ID_2 = 0x2;

  private static final int LAYOUT_ID_16 = 0x10;

  private static final int LAYOUT_ID_1 = 0x1;

  private static final int LAYOUT_ID_3 = 0x3;

  private static final int LAYOUT_ID_17 = 0x11;

  private static final int LAYOUT_ID_10 = 0xa;

  private static final int LAYOUT_ID_11 = 0xb;

  private static final int LAYOUT_ID_15 = 0xf;

  private static final int LAYOUT_ID_8 = 0x8;

  private static final int LAYOUT_ID_5 = 0x5;

  private static final int LAYOUT_ID_13 = 0xd;

  private static final int LAYOUT_ID_14 = 0xe;

  private static final int LAYOUT_ID_4 = 0x4;

  private static final int LAYOUT_ID_9 = 0x9;

  /**
   * The initial capacity of 20 matches the twenty entries. SparseIntArray.get returns 0 for a key
   * it lacks, and getDataBinder treats that as a layout this mapper does not handle.
   */
  private static final SparseIntArray LAYOUT_ID_BY_RES = new SparseIntArray(20);

  static {
    // Each R.layout id gets the index whose switch case builds its binding. For example,
    // R.layout.xxy maps to 1, which selects LayoutBinding1, and R.layout.sgn maps to 20, which
    // selects LayoutBinding20.
    LAYOUT_ID_BY_RES.put(R.layout.xxy, LAYOUT_ID_1);
    LAYOUT_ID_BY_RES.put(R.layout.cc6, LAYOUT_ID_2);
    LAYOUT_ID_BY_RES.put(R.layout.p2, LAYOUT_ID_3);
    LAYOUT_ID_BY_RES.put(R.layout.efu, LAYOUT_ID_4);
    LAYOUT_ID_BY_RES.put(R.layout.aaz, LAYOUT_ID_5);
    LAYOUT_ID_BY_RES.put(R.layout.s62, LAYOUT_ID_6);
    LAYOUT_ID_BY_RES.put(R.layout.q11, LAYOUT_ID_7);
    LAYOUT_ID_BY_RES.put(R.layout.zzv, LAYOUT_ID_8);
    LAYOUT_ID_BY_RES.put(R.layout.jv2, LAYOUT_ID_9);
    LAYOUT_ID_BY_RES.put(R.layout.mtm, LAYOUT_ID_10);
    LAYOUT_ID_BY_RES.put(R.layout.ixx, LAYOUT_ID_11);
    LAYOUT_ID_BY_RES.put(R.layout.owr, LAYOUT_ID_12);
    LAYOUT_ID_BY_RES.put(R.layout.p7q, LAYOUT_ID_13);
    LAYOUT_ID_BY_RES.put(R.layout.ywm, LAYOUT_ID_14);
    LAYOUT_ID_BY_RES.put(R.layout.hnk, LAYOUT_ID_15);
    LAYOUT_ID_BY_RES.put(R.layout.or5, LAYOUT_ID_16);
    LAYOUT_ID_BY_RES.put(R.layout.jjp, LAYOUT_ID_17);
    LAYOUT_ID_BY_RES.put(R.layout.qwd, LAYOUT_ID_18);
    LAYOUT_ID_BY_RES.put(R.layout.oo5, LAYOUT_ID_19);
    LAYOUT_ID_BY_RES.put(R.layout.sgn, LAYOUT_ID_20);
  }

  /**
   * Each call builds a new list of four new mapper instances in a fixed order. Nothing is cached
   * between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new DataBinderMapperImpl());
    result.add(new IdConstants());
    result.add(new SecondBinderMapper());
    result.add(new ThirdBinderMapper());
    return result;
  }

  /**
   * Looks the BR id up in BrIdNames. Only id 0 is registered, so any other id gives the null that
   * SparseArray.get returns for a missing key.
   */
  @Override
  public String convertBrIdToString(int id) {
    return BrIdNames.BR_ID_NAMES.get(id);
  }

  /**
   * Translates layoutId to the local index first. For example, R.layout.p2 gives index 3, and a
   * view whose tag equals the string StringDecoder returns for argument 249 yields a new
   * LayoutBinding3 over that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = LAYOUT_ID_BY_RES.get(layoutId);
    // Only a positive index means this mapper owns the layout. An unregistered layoutId gives 0
    // and goes straight to the final return null, so the runtime can look elsewhere.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag is rejected before the switch with a plain RuntimeException. Without this
      // check, a null tag would reach a case and fail the equals test, which would throw
      // IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 130));
      }
      // Each case pairs one index with one binding class. The tag check stops a view inflated from
      // a different layout from being bound as the one layoutId names. On a mismatch the case
      // throws IllegalArgumentException with the actual tag appended to the message. Two decoder
      // classes are used across the cases, each called with an empty byte array and an integer
      // argument.
      switch(localizedLayoutId) {
        case  LAYOUT_ID_1: {
          // equals is called on the decoded String and not on tag, because tag is an arbitrary
          // Object. A tag that is not an equal String compares false and reaches the throw.
          if (StringDecoder.decodeString(new byte[]{}, 174).equals(tag)) {
            return new LayoutBinding1(bindingComponent, view);
          }
          throw new IllegalArgumentException(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 33) + tag);
        }
        case  LAYOUT_ID_2: {
          if (com.mv.bl.StringDecoder.decodeString(new byte[]{}, 26).equals(tag)) {
            return new LayoutBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 157) + tag);
        }
        case  LAYOUT_ID_3: {
          if (StringDecoder.decodeString(new byte[]{}, 249).equals(tag)) {
            return new LayoutBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 252) + tag);
        }
        case  LAYOUT_ID_4: {
          if (com.mv.bl.StringDecoder.decodeString(new byte[]{}, 14).equals(tag)) {
            return new IncludedLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 223) + tag);
        }
        case  LAYOUT_ID_5: {
          if (com.mv.bl.StringDecoder.decodeString(new byte[]{}, 178).equals(tag)) {
            return new ContentPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 169) + tag);
        }
        case  LAYOUT_ID_6: {
          if (com.mv.bl.StringDecoder.decodeString(new byte[]{}, 46).equals(tag)) {
            return new LayoutBinding6(bindingComponent, view);
          }
          throw new IllegalArgumentException(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 187) + tag);
        }
        case  LAYOUT_ID_7: {
          if (StringDecoder.decodeString(new byte[]{}, 18).equals(tag)) {
            return new LayoutBinding7(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 130) + tag);
        }
        case  LAYOUT_ID_8: {
          if (StringDecoder.decodeString(new byte[]{}, 203).equals(tag)) {
            return new IncludedPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 215) + tag);
        }
        case  LAYOUT_ID_9: {
          if (com.mv.bl.StringDecoder.decodeString(new byte[]{}, 122).equals(tag)) {
            return new LayoutBinding9(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 37) + tag);
        }
        case  LAYOUT_ID_10: {
          if (StringDecoder.decodeString(new byte[]{}, 238).equals(tag)) {
            return new LayoutBinding10(bindingComponent, view);
          }
          throw new IllegalArgumentException(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 253) + tag);
        }
        case  LAYOUT_ID_11: {
          if (StringDecoder.decodeString(new byte[]{}, 217).equals(tag)) {
            return new MainScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 231) + tag);
        }
        case  LAYOUT_ID_12: {
          if (com.mv.bl.StringDecoder.decodeString(new byte[]{}, 21).equals(tag)) {
            return new LayoutBinding12(bindingComponent, view);
          }
          throw new IllegalArgumentException(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 184) + tag);
        }
        case  LAYOUT_ID_13: {
          if (StringDecoder.decodeString(new byte[]{}, 105).equals(tag)) {
            return new ShapeImageGridBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 99) + tag);
        }
        case  LAYOUT_ID_14: {
          if (com.mv.bl.StringDecoder.decodeString(new byte[]{}, 128).equals(tag)) {
            return new PlayerControlsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 247) + tag);
        }
        case  LAYOUT_ID_15: {
          if (StringDecoder.decodeString(new byte[]{}, 15).equals(tag)) {
            return new LayoutBinding15(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 92) + tag);
        }
        case  LAYOUT_ID_16: {
          if (StringDecoder.decodeString(new byte[]{}, 28).equals(tag)) {
            return new LayoutBinding16(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 171) + tag);
        }
        case  LAYOUT_ID_17: {
          if (StringDecoder.decodeString(new byte[]{}, 33).equals(tag)) {
            return new LayoutBinding17(bindingComponent, view);
          }
          throw new IllegalArgumentException(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 47) + tag);
        }
        case  LAYOUT_ID_18: {
          if (com.mv.bl.StringDecoder.decodeString(new byte[]{}, 50).equals(tag)) {
            return new SettingsListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 180) + tag);
        }
        case  LAYOUT_ID_19: {
          if (StringDecoder.decodeString(new byte[]{}, 125).equals(tag)) {
            return new LayoutBinding19(bindingComponent, view);
          }
          throw new IllegalArgumentException(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 198) + tag);
        }
        case  LAYOUT_ID_20: {
          if (com.mv.bl.StringDecoder.decodeString(new byte[]{}, 114).equals(tag)) {
            return new LayoutBinding20(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 37) + tag);
        }
      }
    }
    // Reached only for a layoutId missing from LAYOUT_ID_BY_RES. Every index from 1 to 20 has a
    // case that either returns or throws.
    return null;
  }

  /**
   * Reverse lookup from a tag name to an R.layout id. A null tag and an unknown tag both give 0,
   * the same not-found value that LAYOUT_ID_BY_RES uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map stores boxed Integers, and get returns null for an unknown name. Returning that null
    // as an int would unbox it and throw NullPointerException, so it is turned into 0 first.
    Integer tmpVal = LayoutIdMap.LAYOUT_IDS_BY_NAME.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout made of several root views. A null or empty array returns null before any
   * lookup, which also keeps views[0] from throwing ArrayIndexOutOfBoundsException. For a
   * registered layout, only the first view's tag is checked, and a null tag throws
   * RuntimeException. Otherwise the method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_BY_RES.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 84));
      }
    }
    return null;
  }

  /**
   * Holds the names that convertBrIdToString returns. The private constructor prevents instances,
   * and the table is filled once when the class is first initialized.
   */
  public static class BrIdNames {
    public static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(1);

    private BrIdNames() {
    }

    static {
      // Only key 0 is registered, which is why the array was created with capacity 1.
      BR_ID_NAMES.put(0, StringDecoder.decodeString(new byte[]{}, 73));
    }
  }

  /**
   * Name-to-layout table read by getLayoutId, with one entry for each of the twenty R.layout ids
   * in LAYOUT_ID_BY_RES. HashMap.put keeps only the last value for equal keys, so each layout
   * stays reachable only if its decoded name differs from the other nineteen.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> LAYOUT_IDS_BY_NAME = new HashMap<String, Integer>(20);

    private LayoutIdMap() {
    }

    static {
      // Entries follow the same layout order as LAYOUT_ID_BY_RES. For example, R.layout.xxy is
      // first in both tables and R.layout.sgn is last, so a name found here resolves to a layout
      // that getDataBinder can then bind.
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[]{}, 238), R.layout.xxy);
      LAYOUT_IDS_BY_NAME.put(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 134), R.layout.cc6);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[]{}, 106), R.layout.p2);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[]{}, 7), R.layout.efu);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[]{}, 229), R.layout.aaz);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[]{}, 9), R.layout.s62);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[]{}, 140), R.layout.q11);
      LAYOUT_IDS_BY_NAME.put(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 190), R.layout.zzv);
      LAYOUT_IDS_BY_NAME.put(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 70), R.layout.jv2);
      LAYOUT_IDS_BY_NAME.put(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 67), R.layout.mtm);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[]{}, 105), R.layout.ixx);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[]{}, 156), R.layout.owr);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[]{}, 52), R.layout.p7q);
      LAYOUT_IDS_BY_NAME.put(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 22), R.layout.ywm);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[]{}, 200), R.layout.hnk);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[]{}, 19), R.layout.or5);
      LAYOUT_IDS_BY_NAME.put(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 147), R.layout.jjp);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[]{}, 225), R.layout.qwd);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[]{}, 51), R.layout.oo5);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[]{}, 208), R.layout.sgn);
    }
  }
}
