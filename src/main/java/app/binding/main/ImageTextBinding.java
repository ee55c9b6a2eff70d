/*
 * Exposes two image-and-text pairs and a FrameLayout from R.layout.jkp as final fields. Static
 * factories obtain a binding by inflating that layout or by binding an already inflated view. The
 * three-argument inflate and the one-argument bind fill in DataBindingUtil's default component and
 * defer to the deprecated overloads, which hand the jkp layout id to ViewDataBinding.
 * inflate(inflater) goes through inflateDetached instead.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mobile.app.R;

public abstract class ImageTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final FrameLayout container;

    /**
     * Stores the views in the fields of the same names, in the given order. The base constructor
     * receives the binding component, the root and the local field count.
     */
    public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView firstImage,
                            TextView firstText, ImageView secondImage, TextView secondText, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.firstText = firstText;
        this.secondImage = secondImage;
        this.secondText = secondText;
        this.container = container;
    }

    @NonNull
    @Deprecated
    public static ImageTextBinding inflateDetached(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // Parentless and unattached, so the returned root carries no layout params from a parent
        // until the caller adds it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.jkp, null, false, component);
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot) {
        // The default component is null unless the app set one on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot, @Nullable Object component) {
        // When root is given and attachToRoot is false, root only supplies layout params and the
        // view is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.jkp, root, attachToRoot, component);
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ImageTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.jkp for the cast to hold.
        return (ImageTextBinding) ViewDataBinding.bind(component, view, R.layout.jkp);
    }

}
