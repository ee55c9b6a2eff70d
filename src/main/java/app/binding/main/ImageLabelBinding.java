/*
 * Holds the three ImageViews and one TextView of R.layout.va1, with static factories that inflate
 * that layout or bind to a view already inflated from it. ImageLabelCardBindingImpl extends it and
 * passes the views it finds by id into the constructor. The parameter order here therefore decides
 * which view each field ends up naming. All factories route through ViewDataBinding with the va1
 * layout id.
 */
package app.binding.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mobile.app.R;

public abstract class ImageLabelBinding extends ViewDataBinding {

     @NonNull
    public final ImageView firstImage;

     @NonNull
    public final ImageView secondImage;

     @NonNull
    public final ImageView thirdImage;

     @NonNull
    public final TextView label;

    /**
     * Stores each view unchanged. The three ImageView parameters share a type, so the compiler
     * cannot catch a swapped order; ImageLabelCardBindingImpl passes slots 4, 1 and 3 for the
     * first, second and third image.
     */
    public ImageLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView firstImage, ImageView secondImage, ImageView thirdImage, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.label = label;
    }

     @NonNull
    @Deprecated
    public static ImageLabelBinding inflateDetached(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // No parent and no attachment, so the caller attaches the returned root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.va1, null, false, component);
    }

     @NonNull
    public static ImageLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

     @NonNull
    @Deprecated
    public static ImageLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.va1, root, attachToRoot, component);
    }

     @NonNull
    public static ImageLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false) with the default component.
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ImageLabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageLabelBinding bind(@NonNull View view, @Nullable Object component) {
        // Requires a view inflated from R.layout.va1 for the cast to hold.
        return (ImageLabelBinding) ViewDataBinding.bind(component, view, R.layout.va1);
    }

}
