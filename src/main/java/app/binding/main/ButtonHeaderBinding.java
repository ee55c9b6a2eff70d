/*
 * Exposes the close button, the header, body and action texts and the leading icon of R.layout.g0t
 * as final fields. Static factories either inflate that layout or bind to a view already inflated
 * from it. The overloads without a component read DataBindingUtil's default component and forward
 * to the deprecated overloads. Those pass the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and return the concrete subclass the library builds.
 */
package app.binding.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mobile.app.R;

public abstract class ButtonHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final TextView actionText;

    /**
     * Each view reference is stored unchanged in the order closeButton, headerText, bodyText,
     * leadingIcon, actionText. Because three arguments are TextViews, swapping two of them
     * compiles fine and silently swaps the fields.
     */
    public ButtonHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton closeButton,
                               TextView headerText, TextView bodyText, ImageView leadingIcon, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.headerText = headerText;
        this.bodyText = bodyText;
        this.leadingIcon = leadingIcon;
        this.actionText = actionText;
    }

    @NonNull
    @Deprecated
    public static ButtonHeaderBinding inflateDetached(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // A null parent with attachToRoot false yields an unattached root that the caller must
        // place itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.g0t, null, false, component);
    }

    @NonNull
    public static ButtonHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // Forwards with the default component, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ButtonHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.g0t, root, attachToRoot, component);
    }

    @NonNull
    public static ButtonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false) with the default component.
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ButtonHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ButtonHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from R.layout.g0t; the cast relies on the library
        // returning this binding type for that layout.
        return (ButtonHeaderBinding) ViewDataBinding.bind(component, view, R.layout.g0t);
    }

}
