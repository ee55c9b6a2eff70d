package app.binding.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the button text card: a close button, a title and a body text, and a content frame. All are
 * non-null once bound.
 */
public abstract class ButtonTextFrameBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final FrameLayout container;

    public ButtonTextFrameBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageButton closeButton,
                                      TextView titleText, TextView bodyText, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.container = container;
    }
}
