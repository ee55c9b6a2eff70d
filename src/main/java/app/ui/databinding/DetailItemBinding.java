/*
 * Abstract data-binding class for the mtm layout, exposing its included header binding, three
 * image views and a text label as final fields that concrete subclasses fill through the
 * constructor. The static factories either inflate the layout through
 * ViewDataBinding.inflateInternal or attach to an existing view through bind. The non-deprecated
 * factories delegate to the deprecated ones, passing DataBindingUtil's default component.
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
 * mtm 布局的绑定类
 * 对应布局文件：mtm.xml
 */
public abstract class DetailItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Binding of the included header layout, reached through this field rather than through its
     * views.
     */
    @androidx.annotation.NonNull
    public final app.ui.databinding.HeaderBinding header;
    @androidx.annotation.NonNull
    public final android.widget.ImageView photo;
    @androidx.annotation.NonNull
    public final android.widget.ImageView icon;
    @androidx.annotation.NonNull
    public final android.widget.ImageView arrow;
    @androidx.annotation.NonNull
    public final android.widget.TextView label;

    /**
     * The int argument is passed on to ViewDataBinding as the count of observed local fields.
     */
    public DetailItemBinding(Object bindingComponent, View root, int i, app.ui.databinding.HeaderBinding header, android.widget.ImageView photo, 
        android.widget.ImageView icon, android.widget.ImageView arrow, android.widget.TextView label) {
        super(bindingComponent, root, i);
        this.header = header;
        this.photo = photo;
        this.icon = icon;
        this.arrow = arrow;
        this.label = label;
    }

    @Deprecated
    @NonNull
    public static DetailItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the inflated root gets no layout params from a
        // parent.
        return ViewDataBinding.<DetailItemBinding>inflateInternal(inflater, R.layout.mtm, null, false, component);
    }

    public static DetailItemBinding bindView(@NonNull View view) {
        // Uses the default binding component, so a custom component set through DataBindingUtil
        // applies here.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailItemBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // bind looks up the binding for R.layout.mtm on the given view, and the result is cast to
        // this class.
        return (DetailItemBinding)bind(component, view, R.layout.mtm);
    }

    @Deprecated
    @NonNull
    public static DetailItemBinding inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root; with false root only supplies layout
        // params.
        return ViewDataBinding.<DetailItemBinding>inflateInternal(inflater, R.layout.mtm, root, attachToRoot, component);
    }

    @NonNull
    public static DetailItemBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Usual entry point when inflating inside an adapter or fragment with a known parent.
        return inflateInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
