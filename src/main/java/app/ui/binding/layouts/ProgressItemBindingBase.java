/*
 * Abstract base for the progress item binding. It exposes the layout's two panels, progress bar
 * and root as final fields and offers static factories for the a7f layout. The inflate factories
 * go through ViewDataBinding.inflateInternal. The bind factories go through ViewDataBinding.bind,
 * which depends on the registered mapper to produce the concrete class. Factories without a
 * component argument use DataBindingUtil's default component.
 */
package app.ui.binding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.axh.mfsmxc.R;

public abstract class ProgressItemBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout leftPanel;

  @NonNull
  public final FrameLayout rightPanel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressRoot;

  /**
   * Subclasses must pass the views in this parameter order; swapping the two FrameLayouts would
   * silently exchange the left and right panels.
   */
  public ProgressItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout leftPanel, FrameLayout rightPanel, ProgressBar progressBar,
      ConstraintLayout progressRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.progressBar = progressBar;
    this.progressRoot = progressRoot;
  }

  @NonNull
  @Deprecated
  public static ProgressItemBindingBase inflateInternalDeprecated(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, so parent layout params are not applied to the
    // new root.
    return ViewDataBinding.<ProgressItemBindingBase>inflateInternal(inflater, R.layout.a7f, null, false, bindingComponent);
  }

  public static ProgressItemBindingBase bind(@NonNull View view) {
    return bindWithTag(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressItemBindingBase bindWithTag(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast fails if the mapper returns a binding of another type for layout a7f.
    return (ProgressItemBindingBase)bind(bindingComponent, view, R.layout.a7f);
  }

  @NonNull
  @Deprecated
  public static ProgressItemBindingBase inflateWithTag(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Unlike inflateInternalDeprecated, this one lets the caller pass a parent and decide whether
    // to attach to it.
    return ViewDataBinding.<ProgressItemBindingBase>inflateInternal(inflater, R.layout.a7f, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProgressItemBindingBase inflateDefault(@NonNull LayoutInflater inflater) {
    // Same as the deprecated form, but with the default binding component filled in.
    return inflateInternalDeprecated(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgressItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to inflateWithTag, adding the default component.
    return inflateWithTag(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
