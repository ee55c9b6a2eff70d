/*
 * Abstract binding for layout R.layout.jjp that exposes a root ConstraintLayout, a title TextView
 * and a CachedTextView action button. Static factories inflate or bind the layout, and the shorter
 * ones supply DataBindingUtil's default component. MainScreenBinding takes an instance from its
 * mapped array, observes it under index 1, and runs it, invalidates it and passes its lifecycle
 * owner to it.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.axh.mfsmxc.R;
import com.quararo.widget.CachedTextView;

public abstract class TitleBarBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final CachedTextView actionButton;

    /**
     * capacity sets the base class's observer slots, and the three views are assigned once from
     * the subclass's mapped array.
     */
    public TitleBarBinding(Object component, View view, int capacity, ConstraintLayout rootLayout, TextView titleText, CachedTextView actionButton) {
        super(component, view, capacity);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    @Deprecated
    public static TitleBarBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TitleBarBinding>inflateInternal(inflater, R.layout.jjp, null, false, component);
    }

    public static TitleBarBinding bindFromView(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TitleBarBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from R.layout.jjp, which MainScreenBinding
        // registers as an include under its slot 1.
        return (TitleBarBinding) bind(component, view, R.layout.jjp);
    }

    @Deprecated
    public static TitleBarBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TitleBarBinding>inflateInternal(inflater, R.layout.jjp, root, attachToRoot, component);
    }

    public static TitleBarBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Returns a view with no parent, so no parent-derived layout params apply; call inflate
        // with a root to get them.
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
