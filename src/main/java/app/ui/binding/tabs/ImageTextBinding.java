/*
 * Abstract binding for layout R.layout.wgq that exposes its icon ImageView and title TextView.
 * Every static inflate and bind helper ends in ViewDataBinding.inflateInternal or bind with that
 * layout id. The shorter overloads only add the default DataBindingComponent.
 */
package app.ui.binding.tabs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.axh.mfsmxc.R;

public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title) {
    // _localFieldCount tells the base class how many observable fields it tracks;
    // ImageTextBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the deprecated four-argument overload with the default component, so both paths
    // inflate the same layout.
    return inflateImageText(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageTextBinding inflateImageText(@NonNull LayoutInflater inflater) {
    return inflateImageText(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ImageTextBinding bindImageText(@NonNull View view) {
    return bindImageText(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageTextBinding inflateImageText(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the inflated root is added to parent; with null parent and
    // false, as in the next overload, the root stays detached.
    return ViewDataBinding.<ImageTextBinding>inflateInternal(inflater, R.layout.wgq, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ImageTextBinding inflateImageText(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImageTextBinding>inflateInternal(inflater, R.layout.wgq, null, false, component);
  }

  @Deprecated
  public static ImageTextBinding bindImageText(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for R.layout.wgq through the registered mappers, and the result is
    // cast to this type.
    return (ImageTextBinding)bind(component, view, R.layout.wgq);
  }
}
