/*
 * Abstract binding for layout R.layout.s62 that keeps the layout's views in public final fields,
 * set once by the generated subclass. Static factories either inflate the layout or bind an
 * existing view. Each short overload supplies DataBindingUtil's default component and delegates,
 * so every path ends at inflateInternal or bind with the same layout id, and callers get the typed
 * fields without looking up views themselves.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.axh.mfsmxc.R;
import com.ads.InsetAwareView;
import com.luck.picture.lib.widget.RecyclerPreloadView;

public abstract class ProfileLayoutBinding extends ViewDataBinding {

    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    public final ImageView avatarImage;
    public final RecyclerPreloadView photoList;
    public final InsetAwareView mediaPreview;
    public final TextView nameLabel;
    public final TextView emailLabel;
    public final TextView phoneLabel;
    public final TextView statusLabel;
    public final View divider;

    /**
     * Each field is assigned once here from a view that the subclass casts out of its mapped
     * array; capacity sets how many observer slots the base class keeps.
     */
    public ProfileLayoutBinding(Object component, View view, int capacity, ConstraintLayout topLayout, ConstraintLayout bottomLayout, ImageView avatarImage, RecyclerPreloadView photoList, InsetAwareView mediaPreview, TextView nameLabel, TextView emailLabel, TextView phoneLabel, TextView statusLabel, View divider) {
        super(component, view, capacity);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.avatarImage = avatarImage;
        this.photoList = photoList;
        this.mediaPreview = mediaPreview;
        this.nameLabel = nameLabel;
        this.emailLabel = emailLabel;
        this.phoneLabel = phoneLabel;
        this.statusLabel = statusLabel;
        this.divider = divider;
    }

    @Deprecated
    public static ProfileLayoutBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns the inflated view detached from any parent.
        return ViewDataBinding.<ProfileLayoutBinding>inflateInternal(inflater, R.layout.s62, null, false, component);
    }

    public static ProfileLayoutBinding bindFromView(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileLayoutBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // bind looks up the binding for the view's layout, and the cast assumes the view was
        // inflated from R.layout.s62.
        return (ProfileLayoutBinding) bind(component, view, R.layout.s62);
    }

    @Deprecated
    public static ProfileLayoutBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null, the inflater uses it to build the inflated root's layout params,
        // and attachToRoot true also adds the view to it.
        return ViewDataBinding.<ProfileLayoutBinding>inflateInternal(inflater, R.layout.s62, root, attachToRoot, component);
    }

    public static ProfileLayoutBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
