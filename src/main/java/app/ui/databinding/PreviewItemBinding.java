/*
 * Binding for the preview_item layout, holding a nested HeaderBinding for its header plus an
 * image, a title, a PinEntryView and a BackActionView. Factories either inflate preview_item
 * through ViewDataBinding.inflateInternal or wrap an existing view through bind. The
 * default-component overloads fill in DataBindingUtil.getDefaultComponent().
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.main.R;
import com.app.ui.PinEntryView;
import com.app.widgets.BackActionView;

public abstract class PreviewItemBinding extends ViewDataBinding {
  /**
   * This is a binding rather than a view, so callers reach the header's own views through it.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final PinEntryView navigationBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BackActionView actionButton;

  /**
   * The views arrive already found by the concrete subclass, and this constructor only stores
   * them. _localFieldCount goes to ViewDataBinding to size its observed-field table.
   */
  public PreviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBinding header, ImageView previewImage, PinEntryView navigationBar, TextView titleText,
      BackActionView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.previewImage = previewImage;
    this.navigationBar = navigationBar;
    this.titleText = titleText;
    this.actionButton = actionButton;
  }

  @NonNull
  @Deprecated
  public static PreviewItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view, since there is no parent and attachToRoot is false.
    return ViewDataBinding.<PreviewItemBinding>inflateInternal(inflater, R.layout.preview_item, null, false, component);
  }

  public static PreviewItemBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewItemBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding registered for the preview_item layout id on this view and casts it to
    // this abstract type.
    return (PreviewItemBinding)bind(component, view, R.layout.preview_item);
  }

  @NonNull
  @Deprecated
  public static PreviewItemBinding inflateInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreviewItemBinding>inflateInternal(inflater, R.layout.preview_item, root, attachToRoot, component);
  }

  @NonNull
  public static PreviewItemBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case attachToRoot has no effect and the root layout params are
    // not resolved.
    return inflateInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
