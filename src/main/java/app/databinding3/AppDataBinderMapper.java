/*
 * A data binding mapper with no bindings of its own. collectDependencies hands the framework three
 * other mappers, both getDataBinder overloads return null, and the two lookup tables give a layout
 * id for a tag and a name for a binding id. Because layoutFlags is private and never filled, the
 * tag check in the getDataBinder overloads is never reached.
 */
package app.databinding3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.mv.bl.StringDecoder;

import app.activitytracker.ViewBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

  private static final SparseIntArray layoutFlags = new SparseIntArray(0);
  public AppDataBinderMapper() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below, in this order.
    List<DataBinderMapper> asList = new ArrayList<DataBinderMapper>(3);
    asList.add(new DataBinderMapperImpl());
    asList.add(new app.binding.second.SecondBinderMapper());
    asList.add(new ViewBinderMapper());
    return asList;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so only a positive entry would lead to the
    // tag check; with the table empty, control falls through to null.
    int localizedLayoutId = layoutFlags.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 30));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Guards the views[0] access below, so a null or empty array yields null.
    if(views == null || views.length == 0) {
    		return null;
    }
    int localizedLayoutId = layoutFlags.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 108));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
		// A missing tag maps to 0 instead of unboxing a null Integer.
		Integer result = LayoutIds.layoutIds.get(tag);
		return result == null ? 0 : result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than the single entry, 0, put in BrIdNames.
    String localVal = BrIdNames.brNames.get(localId);
    return localVal;
  }

    public static class LayoutIds {
        private LayoutIds() {
        }

        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }

    public static class BrIdNames {
        private BrIdNames() {
        }

        public static final SparseArray<String> brNames = new SparseArray<String>(1);
        static {
            brNames.put(0, StringDecoder.decodeString(new byte[]{}, 228));
        }
    }
}
