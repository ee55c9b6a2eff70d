package app.home.card.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.main2.databinding.ActivityFragmentHostBinding;
import app.databinding2.dialog.AnimatedDialogBinding;
import app.feature.home.main.databinding.FragmentHomeBindingImpl;
import app.binding.main2.layout.BottomSheet;
import app.databinding.PickerBinding;
import app.main.home.databinding.ConsentDialogBindingImpl;
import app.ui.databinding.AdReport;
import app.ui.databinding.LayoutBinding12;
import app.ui.databinding.LayoutBinding19;
import app.ui.databinding.LayoutBinding2;
import app.ui.databinding.LayoutBinding7;
import app.ui.databinding.PlayerControlsBinding;
import app.ui.databinding.ShapeImageGridBinding;
import app.ui.databinding.TextInfoBindingImpl;
import app.ui.feature.binding.databinding.LayoutBinding9;
import app.ui.prefs.databinding.StatusBinding;
import com.axh.mfsmxc.R;

/** Binding mapper of the hand-written bindings: info_dialog, info_item, detail_item, animated_dialog, consent_dialog, fragment_home,
 *  status_fragment, w0h, the picture cleaner's q11, p7q, cc6, hnk, view_back_action, jv2, oo5, aaz, and the picker's fragment_picker, owr. */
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
        if (layoutId == R.layout.xxy) return new TextInfoBindingImpl(bindingComponent, view);
        if (layoutId == R.layout.q11) return new LayoutBinding7(bindingComponent, view);
        if (layoutId == R.layout.p7q) return new ShapeImageGridBinding(bindingComponent, view);
        if (layoutId == R.layout.cc6) return new LayoutBinding2(bindingComponent, view);
        if (layoutId == R.layout.hnk) return new PlayerControlsBinding(bindingComponent, view);
        if (layoutId == R.layout.view_back_action) return new BottomSheet(bindingComponent, view);
        if (layoutId == R.layout.jv2) return new LayoutBinding9(bindingComponent, view);
        if (layoutId == R.layout.oo5) return new LayoutBinding19(bindingComponent, view);
        if (layoutId == R.layout.aaz) return new AdReport(bindingComponent, view);
        if (layoutId == R.layout.fragment_picker) return new PickerBinding(bindingComponent, view);
        if (layoutId == R.layout.owr) return new LayoutBinding12(bindingComponent, view);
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
        if ("layout/xxy_0".equals(tag)) return R.layout.xxy;
        if ("layout/q11_0".equals(tag)) return R.layout.q11;
        if ("layout/p7q_0".equals(tag)) return R.layout.p7q;
        if ("layout/cc6_0".equals(tag)) return R.layout.cc6;
        if ("layout/hnk_0".equals(tag)) return R.layout.hnk;
        if ("layout/view_back_action_0".equals(tag)) return R.layout.view_back_action;
        if ("layout/jv2_0".equals(tag)) return R.layout.jv2;
        if ("layout/oo5_0".equals(tag)) return R.layout.oo5;
        if ("layout/aaz_0".equals(tag)) return R.layout.aaz;
        if ("layout/fragment_picker_0".equals(tag)) return R.layout.fragment_picker;
        if ("layout/owr_0".equals(tag)) return R.layout.owr;
        return "layout/detail_item_0".equals(tag) ? R.layout.detail_item : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
