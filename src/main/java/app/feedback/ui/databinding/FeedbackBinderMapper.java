package app.feedback.ui.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.project.main.R;

/** app.feedback.ui 布局的绑定映射：activity_toolbar */
public class FeedbackBinderMapper extends DataBinderMapper {
    private static final String TAG_ACTIVITY_TOOLBAR = "layout/activity_toolbar_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId != R.layout.activity_toolbar) return null;
        if (!TAG_ACTIVITY_TOOLBAR.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for activity_toolbar is invalid. Received: " + view.getTag());
        }
        return new AdErrorCodeImpl(bindingComponent, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return views == null || views.length == 0 ? null : getDataBinder(bindingComponent, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return TAG_ACTIVITY_TOOLBAR.equals(tag) ? R.layout.activity_toolbar : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
