package app.home.card.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.main2.databinding.ActivityFragmentHostBinding;
import app.databinding2.dialog.AnimatedDialogBinding;
import app.feature.home.main.databinding.FragmentHomeBindingImpl;
import app.main.home.databinding.ConsentDialogBindingImpl;
import app.ui.prefs.databinding.StatusBinding;
import com.axh.mfsmxc.R;

/** Binding mapper of the hand-written bindings: info_dialog, info_item, detail_item, animated_dialog, consent_dialog, fragment_home, status_fragment, w0h. */
public class CardBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.info_dialog) return new InfoDialogBinding(bindingComponent, view);
        if (layoutId == R.layout.info_item) return new InfoItemBinding(bindingComponent, view);
        if (layoutId == R.layout.detail_item) return new DetailItemBinding(bindingComponent, view);
        if (layoutId == R.layout.animated_dialog) return new AnimatedDialogBinding(bindingComponent, view);
        if (layoutId == R.layout.consent_dialog) return new ConsentDialogBindingImpl(bindingComponent, view);
        if (layoutId == R.layout.fragment_home) return new FragmentHomeBindingImpl(bindingComponent, view);
        if (layoutId == R.layout.status_fragment) return new StatusBinding(bindingComponent, view);
        if (layoutId == R.layout.w0h) return new ActivityFragmentHostBinding(bindingComponent, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return views == null || views.length == 0 ? null : getDataBinder(bindingComponent, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/info_dialog_0".equals(tag)) return R.layout.info_dialog;
        if ("layout/info_item_0".equals(tag)) return R.layout.info_item;
        if ("layout/animated_dialog_0".equals(tag)) return R.layout.animated_dialog;
        if ("layout/consent_dialog_0".equals(tag)) return R.layout.consent_dialog;
        if ("layout/fragment_home_0".equals(tag)) return R.layout.fragment_home;
        if ("layout/status_fragment_0".equals(tag)) return R.layout.status_fragment;
        if ("layout/w0h_0".equals(tag)) return R.layout.w0h;
        return "layout/detail_item_0".equals(tag) ? R.layout.detail_item : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
