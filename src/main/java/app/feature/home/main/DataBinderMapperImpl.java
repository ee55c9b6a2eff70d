package app.feature.home.main;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feature.home.main.databinding.FragmentHomeBindingImpl;
import com.axh.app.R;

/** The binding mapper of the app.feature.home.main layouts: fragment_home. */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String TAG_FRAGMENT_HOME = "layout/fragment_home_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId != R.layout.fragment_home) return null;
        if (!TAG_FRAGMENT_HOME.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + view.getTag());
        }
        return new FragmentHomeBindingImpl(bindingComponent, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return views == null || views.length == 0 ? null : getDataBinder(bindingComponent, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return TAG_FRAGMENT_HOME.equals(tag) ? R.layout.fragment_home : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
