/*
 * Gives typed access to the close button, the title and footer texts, a RecyclingImageView and a
 * frame container of R.layout.s39. It creates bindings for that layout either by inflation or by
 * binding an existing view. StatusCardBindingImpl in this package extends it. That subclass looks
 * the views up by id and passes them to this constructor, so the constructor's parameter order is
 * the contract between the two classes.
 */
package app.binding.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.widgets.image.RecyclingImageView;
import com.mobile.app.R;

public abstract class ButtonStatusFrameBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView titleText;

    /**
     * Image view type from com.app.widgets.image, held the same way as the stock widgets.
     */
    @NonNull
    public final RecyclingImageView image;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView footerText;

    /**
     * Stores each argument in the field of the same name. StatusCardBindingImpl fills these from
     * its bindings array, for example container from slot 1 and closeButton from slot 5.
     */
    public ButtonStatusFrameBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton closeButton,
                                    TextView titleText, RecyclingImageView image, FrameLayout container, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.image = image;
        this.container = container;
        this.footerText = footerText;
    }

    @NonNull
    @Deprecated
    public static ButtonStatusFrameBinding inflateDetached(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        // Detached inflation: there is no parent and no attachment, so no parent layout params are
        // applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.s39, null, false, component);
    }

    @NonNull
    public static ButtonStatusFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ButtonStatusFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.s39, root, attachToRoot, component);
    }

    @NonNull
    public static ButtonStatusFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false) with the default component.
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ButtonStatusFrameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ButtonStatusFrameBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an already inflated s39 view; a view from another layout does not yield this
        // type.
        return (ButtonStatusFrameBinding) ViewDataBinding.bind(component, view, R.layout.s39);
    }

}
