/*
 * Abstract data-binding class for the p7q layout, exposing a shapeable avatar image, two further
 * image views and three text views as final fields filled by subclasses through the constructor.
 * The static factories inflate the layout through ViewDataBinding.inflateInternal or attach to an
 * existing view through bind. The non-deprecated factories pass DataBindingUtil's default
 * component on to the deprecated overloads, so every path ends in one of those two library calls.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.axh.mfsmxc.R;

/**
 * p7q 布局的绑定类
 * 对应布局文件：p7q.xml
 */
public abstract class P7qBinding extends androidx.databinding.ViewDataBinding {

    /**
     * A Material ShapeableImageView, so its shape comes from shape appearance settings rather than
     * plain image bounds.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.imageview.ShapeableImageView avatar;
    @androidx.annotation.NonNull
    public final android.widget.ImageView badge;
    @androidx.annotation.NonNull
    public final android.widget.ImageView icon;
    @androidx.annotation.NonNull
    public final android.widget.TextView title;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitle;
    /**
     * A plain TextView here, unlike the CachedTextView field of the same name in OrBinding.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView cachedView;

    /**
     * The int argument is handed to ViewDataBinding as its count of observed local fields.
     */
    public P7qBinding(Object bindingComponent, View root, int i, com.google.android.material.imageview.ShapeableImageView avatar, android.widget.ImageView badge, 
        android.widget.ImageView icon, android.widget.TextView title, android.widget.TextView subtitle, 
        android.widget.TextView cachedView) {
        super(bindingComponent, root, i);
        this.avatar = avatar;
        this.badge = badge;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.cachedView = cachedView;
    }

    @Deprecated
    @NonNull
    public static P7qBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attach, so no parent layout params are applied.
        return ViewDataBinding.<P7qBinding>inflateInternal(inflater, R.layout.p7q, null, false, component);
    }

    public static P7qBinding bindView(@NonNull View view) {
        // Uses the default binding component set through DataBindingUtil.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static P7qBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // bind looks up the R.layout.p7q binding on the view, and the result is cast to this
        // class.
        return (P7qBinding)bind(component, view, R.layout.p7q);
    }

    @Deprecated
    @NonNull
    public static P7qBinding inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root; false uses root only for layout params.
        return ViewDataBinding.<P7qBinding>inflateInternal(inflater, R.layout.p7q, root, attachToRoot, component);
    }

    @NonNull
    public static P7qBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Parentless inflate with the default component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static P7qBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflate inside a known parent with the default component.
        return inflateInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
