/*
 * Binding for the three_image layout, exposing its left, center and right ImageViews. The static
 * factories either inflate three_image through ViewDataBinding.inflateInternal or attach to a view
 * already inflated from it through bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(), which is null unless a default was set.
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

import com.app.main.R;

public abstract class ThreeImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final ImageView rightImage;

  /**
   * Only stores the three views that a concrete subclass found. _localFieldCount is passed to
   * ViewDataBinding, which uses it to size its observed-field table.
   */
  public ThreeImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView centerImage, ImageView rightImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.centerImage = centerImage;
    this.rightImage = rightImage;
  }

  @NonNull
  @Deprecated
  public static ThreeImageBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThreeImageBinding>inflateInternal(inflater, R.layout.three_image, null, false, component);
  }

  public static ThreeImageBinding bindView(@NonNull View view) {
    // Use this instead of the deprecated bindViewWithComponent; both reach bind with the same
    // layout id.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeImageBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ThreeImageBinding)bind(component, view, R.layout.three_image);
  }

  @NonNull
  @Deprecated
  public static ThreeImageBinding inflateInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeImageBinding>inflateInternal(inflater, R.layout.three_image, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeImageBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThreeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return inflateInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
