/*
 * Holds typed references for layout R.layout.cc6: a nested VideoPlayerBinding in headerView, a
 * PhotoView and a BackActionView. The static factories inflate that layout or bind an existing
 * view. The variants without a component forward DataBindingUtil.getDefaultComponent() to the
 * overloads that take one.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.axh.app.R;
import com.luck.picture.lib.photoview.PhotoView;
import com.app.widgets.BackActionView;

public abstract class PhotoPanelBinding extends ViewDataBinding {
    @NonNull
    public final VideoPlayerBinding headerView;
    @NonNull
    public final PhotoView photoView;
    @NonNull
    public final BackActionView bottomPanel;

    /**
     * headerView is a nested binding rather than a view, so its own views are reached through its
     * fields. The three arguments differ in type, so passing them in the wrong order fails to
     * compile.
     */
    public PhotoPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , VideoPlayerBinding headerView, PhotoView photoView, BackActionView bottomPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.photoView = photoView;
        this.bottomPanel = bottomPanel;
    }

    @Deprecated
    @NonNull
    public static PhotoPanelBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, leaving attachment to the caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cc6, null, false, component);
    }

    @Deprecated
    @NonNull
    public static PhotoPanelBinding inflateInGroup(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cc6, root, attachToRoot, component);
    }

    public static PhotoPanelBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhotoPanelBinding bindViewWithComponent(@NonNull View view,
                                                          @Nullable Object component) {
        // Casts the binding that bind returns for R.layout.cc6; a binding of another type throws
        // ClassCastException.
        return (PhotoPanelBinding) bind(component, view, R.layout.cc6);
    }

    @NonNull
    public static PhotoPanelBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoPanelBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
