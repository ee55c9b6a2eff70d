/*
 * Abstract base for the status item binding. It exposes two icons, two text views and a content
 * container as final fields, and offers static factories for layout v5c. The inflate factories use
 * ViewDataBinding.inflateInternal. The bind factories use ViewDataBinding.bind and cast the
 * result, relying on the registered mapper to build the concrete class. Factories that take no
 * component use DataBindingUtil's default component.
 */
package app.ui.binding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.axh.mfsmxc.R;

public abstract class StatusItemBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusTitle;

  /**
   * The parameter order (action icon, action text, status icon, status title, container) differs
   * from the field declaration order, so subclasses must follow this signature.
   */
  public StatusItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionIcon, TextView actionText, ImageView statusIcon, TextView statusTitle,
      FrameLayout contentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIcon = actionIcon;
    this.actionText = actionText;
    this.statusIcon = statusIcon;
    this.statusTitle = statusTitle;
    this.contentContainer = contentContainer;
  }

  @NonNull
  @Deprecated
  public static StatusItemBindingBase inflateInternalDeprecated(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given and nothing is attached, so parent layout params are not applied.
    return ViewDataBinding.<StatusItemBindingBase>inflateInternal(inflater, R.layout.v5c, null, false, bindingComponent);
  }

  public static StatusItemBindingBase bind(@NonNull View view) {
    return bindWithTag(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatusItemBindingBase bindWithTag(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast fails if the mapper yields a different binding type for layout v5c.
    return (StatusItemBindingBase)bind(bindingComponent, view, R.layout.v5c);
  }

  @NonNull
  @Deprecated
  public static StatusItemBindingBase inflateWithTag(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The caller chooses the parent and whether the inflated view is attached to it.
    return ViewDataBinding.<StatusItemBindingBase>inflateInternal(inflater, R.layout.v5c, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static StatusItemBindingBase inflateDefault(@NonNull LayoutInflater inflater) {
    // Same as the deprecated form, but with the default component filled in.
    return inflateInternalDeprecated(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StatusItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to inflateWithTag, adding DataBindingUtil's default component.
    return inflateWithTag(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
