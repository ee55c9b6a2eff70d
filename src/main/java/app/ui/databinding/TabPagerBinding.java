package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.axh.app.R;

/**
 * Abstract base binding for layout jv2. headerBinding and tabBarBinding are bindings of included
 * layouts, while the other fields are views in the page.
 */
public abstract class TabPagerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout pageLayout;
    @NonNull
    public final android.widget.ImageView leftIcon;
    @NonNull
    public final android.widget.ImageView rightIcon;
    @NonNull
    public final app.ui.databinding.HeaderBinding headerBinding;
    @NonNull
    public final app.ui.databinding.PanelBindingBase tabBarBinding;
    @NonNull
    public final com.ads.InsetAwareView footerBinding;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    @NonNull
    public final android.widget.TextView titleLabel;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Subclasses pass the views in exactly this parameter order, and each is stored unchanged in
     * the matching final field.
     */
    public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout pageLayout, android.widget.ImageView leftIcon
            , android.widget.ImageView rightIcon, app.ui.databinding.HeaderBinding headerBinding
            , app.ui.databinding.PanelBindingBase tabBarBinding, com.ads.InsetAwareView footerBinding
            , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
            , android.widget.TextView titleLabel, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageLayout = pageLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.headerBinding = headerBinding;
        this.tabBarBinding = tabBarBinding;
        this.footerBinding = footerBinding;
        this.magicIndicator = magicIndicator;
        this.titleLabel = titleLabel;
        this.viewPager = viewPager;
    }

    @Deprecated
    @NonNull
    public static TabPagerBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false gives a detached root without parent layout
        // params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.jv2, null, false, component);
    }

    @Deprecated
    @NonNull
    public static TabPagerBinding inflateInGroup(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the root is added to the given parent, so the parent must be
        // non-null for attaching to happen.
        return ViewDataBinding.inflateInternal(inflater, R.layout.jv2, root, attachToRoot, component);
    }

    public static TabPagerBinding bindView(@NonNull View view) {
        // Uses the component set on DataBindingUtil, which may be null when none was set.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabPagerBinding bindViewWithComponent(@NonNull View view,
                                                        @Nullable Object component) {
        // The view must be the root of a jv2 layout for the cast to hold.
        return (TabPagerBinding) bind(component, view, R.layout.jv2);
    }

    @NonNull
    public static TabPagerBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to inflateInGroup with the default component.
        return inflateInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
