/*
 * Holds typed, non-null references to the views of layout R.layout.sgn: the AppCompatEditText
 * inputField and six TextViews around it. The static factories inflate that layout or bind an
 * existing view from it. Each one without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its component-taking overload.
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

public abstract class EditFormBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText inputField;
    @NonNull
    public final android.widget.TextView labelView;
    @NonNull
    public final android.widget.TextView hintView;
    @NonNull
    public final android.widget.TextView errorView;
    @NonNull
    public final android.widget.TextView counterView;
    @NonNull
    public final android.widget.TextView helperView;
    @NonNull
    public final android.widget.TextView suffixView;

    /**
     * inputField is the only argument of a distinct type. The six TextViews share one type, so a
     * subclass must pass them in exactly this order, or labels, errors and counters land in the
     * wrong views.
     */
    public EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatEditText inputField, android.widget.TextView labelView
            , android.widget.TextView hintView, android.widget.TextView errorView
            , android.widget.TextView counterView, android.widget.TextView helperView
            , android.widget.TextView suffixView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.labelView = labelView;
        this.hintView = hintView;
        this.errorView = errorView;
        this.counterView = counterView;
        this.helperView = helperView;
        this.suffixView = suffixView;
    }

    @Deprecated
    @NonNull
    public static EditFormBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the caller attaches the returned root itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.sgn, null, false, component);
    }

    @Deprecated
    @NonNull
    public static EditFormBinding inflateInGroup(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.sgn, root, attachToRoot, component);
    }

    public static EditFormBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditFormBinding bindViewWithComponent(@NonNull View view,
                                                        @Nullable Object component) {
        // A binding of another type coming back from bind makes this cast throw
        // ClassCastException.
        return (EditFormBinding) bind(component, view, R.layout.sgn);
    }

    @NonNull
    public static EditFormBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout parameters; nothing is added to
        // it.
        return inflateInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
