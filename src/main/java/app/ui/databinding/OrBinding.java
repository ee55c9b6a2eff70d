/*
 * Abstract data-binding class for the or5 layout, exposing its root ConstraintLayout and a
 * CachedTextView as final fields filled by subclasses through the constructor. The static
 * factories inflate the layout through ViewDataBinding.inflateInternal or attach to an existing
 * view through bind. The non-deprecated factories supply DataBindingUtil's default component and
 * delegate to the deprecated ones.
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
 * or5 布局的绑定类
 * 对应布局文件：or5.xml
 */
public abstract class OrBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The layout's root view, also passed to the superclass as root by subclasses.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The one view looked up by id.
     */
    @androidx.annotation.NonNull
    public final com.quararo.widget.CachedTextView cachedView;

    /**
     * The int argument is the count of observed local fields passed to ViewDataBinding.
     */
    public OrBinding(Object bindingComponent, View root, int i, androidx.constraintlayout.widget.ConstraintLayout rootLayout, com.quararo.widget.CachedTextView cachedView) {
        super(bindingComponent, root, i);
        this.rootLayout = rootLayout;
        this.cachedView = cachedView;
    }

    @Deprecated
    @NonNull
    public static OrBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached from any parent, so the root gets no parent layout params.
        return ViewDataBinding.<OrBinding>inflateInternal(inflater, R.layout.or5, null, false, component);
    }

    public static OrBinding bindView(@NonNull View view) {
        // The default component lets a globally set DataBindingComponent apply.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // bind resolves the binding for R.layout.or5 on the view; the result is cast to this
        // class.
        return (OrBinding)bind(component, view, R.layout.or5);
    }

    @Deprecated
    @NonNull
    public static OrBinding inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the view is not added.
        return ViewDataBinding.<OrBinding>inflateInternal(inflater, R.layout.or5, root, attachToRoot, component);
    }

    @NonNull
    public static OrBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Parentless inflate with the default component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflate inside a known parent, as in an adapter or fragment.
        return inflateInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
