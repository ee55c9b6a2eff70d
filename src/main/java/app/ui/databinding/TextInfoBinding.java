/*
 * Holds typed references for layout R.layout.xxy: three TextViews and a ConstraintLayout. The
 * static factories inflate that layout or bind an existing view from it. Those without a component
 * argument forward DataBindingUtil.getDefaultComponent() to the component-taking overloads.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.axh.app.R;

public abstract class TextInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView detailText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    /**
     * titleText, subtitleText and detailText share one type, so a subclass must pass them in this
     * order or text shows in the wrong view; container is the only ConstraintLayout.
     */
    public TextInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleText, android.widget.TextView subtitleText
            , android.widget.TextView detailText, androidx.constraintlayout.widget.ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.container = container;
    }

    @Deprecated
    @NonNull
    public static TextInfoBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the returned root is detached until the caller adds
        // it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.xxy, null, false, component);
    }

    @Deprecated
    @NonNull
    public static TextInfoBinding inflateInGroup(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.xxy, root, attachToRoot, component);
    }

    public static TextInfoBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextInfoBinding bindViewWithComponent(@NonNull View view,
                                                        @Nullable Object component) {
        // The cast throws ClassCastException if bind returns a binding of another type for
        // R.layout.xxy.
        return (TextInfoBinding) bind(component, view, R.layout.xxy);
    }

    @NonNull
    public static TextInfoBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TextInfoBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root means no layout parameters are taken from a parent.
        return inflateInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
