/*
 * Abstract binding for layout R.layout.oo5 that exposes its single ImageView. Static factories
 * either inflate the layout or wrap an existing view, and the shorter overloads supply
 * DataBindingUtil's default component before delegating to the longer ones. MainScreenBinding gets
 * an instance as an included layout and observes it for whole-object changes.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.axh.mfsmxc.R;

public abstract class HeaderBinding extends ViewDataBinding {

    public final ImageView imageView;

    /**
     * The base class receives capacity as the number of observer slots it keeps, and the view is
     * assigned once from the subclass's mapped array.
     */
    public HeaderBinding(Object component, View view, int capacity, ImageView imageView) {
        super(component, view, capacity);
        this.imageView = imageView;
    }

    @Deprecated
    public static HeaderBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the view unattached, and its root layout
        // params are not resolved against any parent.
        return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, R.layout.oo5, null, false, component);
    }

    public static HeaderBinding bindFromView(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (HeaderBinding) bind(component, view, R.layout.oo5);
    }

    @Deprecated
    public static HeaderBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, R.layout.oo5, root, attachToRoot, component);
    }

    public static HeaderBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
