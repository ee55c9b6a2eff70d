package app.main.home.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.axh.mfsmxc.R;

/** Binding mapper of app.main.home's layouts: consent_dialog. */
public class HomeBinderMapper extends DataBinderMapper {
    private static final String TAG_CONSENT_DIALOG = "layout/consent_dialog_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId != R.layout.consent_dialog) return null;
        if (!TAG_CONSENT_DIALOG.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for consent_dialog is invalid. Received: " + view.getTag());
        }
        return new ConsentDialogBindingImpl(bindingComponent, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return views == null || views.length == 0 ? null : getDataBinder(bindingComponent, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return TAG_CONSENT_DIALOG.equals(tag) ? R.layout.consent_dialog : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
