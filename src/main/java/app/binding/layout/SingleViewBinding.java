/*
 * Base binding for layout R.layout.k5_ that exposes its one TabPagerLayout as contentItem and
 * provides static factories. Each inflate overload reaches ViewDataBinding.inflateInternal, and
 * each bind overload reaches ViewDataBinding.bind, with that layout id, and the result is cast to
 * this type. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * ConstraintItemBinding supplies the concrete lookup of the view.
 */
package app.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.axh.app.R;
import com.velraria.widget.TabPagerLayout;

public abstract class SingleViewBinding extends ViewDataBinding {
    @NonNull
    public final TabPagerLayout contentItem;

    /**
     * The subclass finds contentItem in the inflated tree and passes it in; the field stays fixed
     * for the life of the binding.
     */
    public SingleViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TabPagerLayout contentItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentItem = contentItem;
    }

    @Deprecated
    public static SingleViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an R.layout.k5_ inflation, or the lookup cannot produce a
        // binding of this type.
        return (SingleViewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.k5_);
    }

    @NonNull
    public static SingleViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SingleViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (SingleViewBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.k5_, root, attachToRoot, component);
    }

    @NonNull
    public static SingleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SingleViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so the inflated root is neither attached nor given layout params by
        // a container.
        return (SingleViewBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.k5_, null, false, component);
    }

    public static SingleViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
