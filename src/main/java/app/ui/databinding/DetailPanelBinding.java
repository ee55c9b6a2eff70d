/*
 * Gives callers typed, non-null handles to the views of layout R.layout.qwd, a long run of
 * TextViews plus the LinearLayout actionRow, so the panel can be filled without looking views up
 * by id. The abstract class only stores those references, and a subclass supplies the views
 * through the constructor. The static factories either inflate the layout or bind a view already
 * inflated from it. Each factory without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its component-taking overload, so every path reaches
 * ViewDataBinding.inflateInternal or bind with the same layout id.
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

public abstract class DetailPanelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView priceView;
    @NonNull
    public final android.widget.TextView originalPriceView;
    @NonNull
    public final android.widget.TextView discountView;
    @NonNull
    public final android.widget.TextView ratingView;
    @NonNull
    public final android.widget.TextView reviewCountView;
    @NonNull
    public final android.widget.TextView salesView;
    @NonNull
    public final android.widget.TextView stockView;
    @NonNull
    public final android.widget.TextView shippingView;
    @NonNull
    public final android.widget.TextView brandView;
    @NonNull
    public final android.widget.TextView sellerView;
    @NonNull
    public final android.widget.TextView dateView;
    @NonNull
    public final android.widget.TextView timeView;
    @NonNull
    public final android.widget.TextView addressView;
    @NonNull
    public final android.widget.TextView phoneView;
    @NonNull
    public final android.widget.TextView emailView;
    @NonNull
    public final android.widget.TextView websiteView;
    @NonNull
    public final android.widget.TextView notesView;
    @NonNull
    public final android.widget.TextView tagsView;
    @NonNull
    public final android.widget.TextView statusView;
    @NonNull
    public final android.widget.LinearLayout actionRow;
    @NonNull
    public final android.widget.TextView footerView;
    @NonNull
    public final android.widget.TextView extraView;

    /**
     * _bindingComponent and _localFieldCount go straight to ViewDataBinding. Every view argument
     * except actionRow is a TextView, so a subclass that passes two of them in swapped order still
     * compiles but shows data in the wrong view; the order here must match the field order.
     */
    public DetailPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleView, android.widget.TextView subtitleView
            , android.widget.TextView priceView, android.widget.TextView originalPriceView
            , android.widget.TextView discountView, android.widget.TextView ratingView
            , android.widget.TextView reviewCountView, android.widget.TextView salesView
            , android.widget.TextView stockView, android.widget.TextView shippingView
            , android.widget.TextView brandView, android.widget.TextView sellerView
            , android.widget.TextView dateView, android.widget.TextView timeView
            , android.widget.TextView addressView, android.widget.TextView phoneView
            , android.widget.TextView emailView, android.widget.TextView websiteView
            , android.widget.TextView notesView, android.widget.TextView tagsView
            , android.widget.TextView statusView, android.widget.LinearLayout actionRow
            , android.widget.TextView footerView, android.widget.TextView extraView) {
        // Java requires super first; ViewDataBinding takes the root and the tracked-field count
        // here before the final view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.originalPriceView = originalPriceView;
        this.discountView = discountView;
        this.ratingView = ratingView;
        this.reviewCountView = reviewCountView;
        this.salesView = salesView;
        this.stockView = stockView;
        this.shippingView = shippingView;
        this.brandView = brandView;
        this.sellerView = sellerView;
        this.dateView = dateView;
        this.timeView = timeView;
        this.addressView = addressView;
        this.phoneView = phoneView;
        this.emailView = emailView;
        this.websiteView = websiteView;
        this.notesView = notesView;
        this.tagsView = tagsView;
        this.statusView = statusView;
        this.actionRow = actionRow;
        this.footerView = footerView;
        this.extraView = extraView;
    }

    /**
     * Inflates R.layout.qwd with no parent and attachToRoot false, so the returned root is
     * detached and the caller must add it to a hierarchy; component may be null and is handed on
     * unchanged.
     */
    @Deprecated
    @NonNull
    public static DetailPanelBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.qwd, null, false, component);
    }

    /**
     * Follows LayoutInflater.inflate: with a non-null root and attachToRoot true the tree is added
     * to root, otherwise root only supplies layout parameters.
     */
    @Deprecated
    @NonNull
    public static DetailPanelBinding inflateInGroup(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.qwd, root, attachToRoot, component);
    }

    /**
     * Binds a view already inflated from R.layout.qwd, using the default component.
     */
    public static DetailPanelBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind returns a general binding for the layout id; the cast throws ClassCastException if a
     * binding of another type comes back.
     */
    @Deprecated
    public static DetailPanelBinding bindViewWithComponent(@NonNull View view,
                                                           @Nullable Object component) {
        return (DetailPanelBinding) bind(component, view, R.layout.qwd);
    }

    @NonNull
    public static DetailPanelBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For example, inflate(inflater, parent, false) keeps the parent's layout params without
     * attaching the new tree.
     */
    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
