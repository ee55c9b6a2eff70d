/*
 * Holds typed references to the ten views of the R.layout.bdj card. These are text and image
 * views, a Lottie animation view, a frame and two constraint layouts. Static factories create a
 * binding either by inflating that layout or by attaching to a view already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout id. Since the class is abstract, the object returned is always a subclass instance, and
 * this class only fixes the field set and the constructor order.
 */
package app.binding.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mobile.app.R;

public abstract class AnimatedCardBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView photoImage;

    /**
     * Lottie view; nothing in this class loads or starts an animation, so callers must set and
     * play one themselves.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Each view argument is stored as it is in the field of the same name. _localFieldCount goes
     * to ViewDataBinding, which uses it to size its per-field listener table, so a subclass with
     * no observable fields passes 0.
     */
    public AnimatedCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
                               ImageView iconImage, TextView subtitleText, ImageView badgeImage, ImageView photoImage,
                               LottieAnimationView animationView, TextView countText, FrameLayout frameContainer,
                               ConstraintLayout contentLayout, ConstraintLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.badgeImage = badgeImage;
        this.photoImage = photoImage;
        this.animationView = animationView;
        this.countText = countText;
        this.frameContainer = frameContainer;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }

    @NonNull
    @Deprecated
    public static AnimatedCardBinding inflateDetached(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root has no parent
        // and no layout params from one, and the caller must add it to a hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bdj, null, false, component);
    }

    @NonNull
    public static AnimatedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, which is null unless one was set, and
        // delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AnimatedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.bdj, root, attachToRoot, component);
    }

    @NonNull
    public static AnimatedCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached inflation with the default component, with the same result as
        // inflate(inflater, null, false).
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AnimatedCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AnimatedCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from R.layout.bdj, otherwise the library cannot return
        // this binding type and the cast does not hold.
        return (AnimatedCardBinding) ViewDataBinding.bind(component, view, R.layout.bdj);
    }

}
