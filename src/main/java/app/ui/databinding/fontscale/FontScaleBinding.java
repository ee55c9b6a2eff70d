/*
 * Abstract data binding for layout xs_ that holds final references to the eleven views it exposes,
 * plus static factories that create an instance. The inflate overloads inflate xs_ through
 * ViewDataBinding.inflateInternal, and bind attaches to a view that is already inflated through
 * the registered mappers. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package app.ui.databinding.fontscale;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.fontscale.FontScaleMarkView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.axh.mfsmxc.R;

public abstract class FontScaleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FontScaleMarkView scaleMarkView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Stores each view once; _localFieldCount is handed to ViewDataBinding, which sizes its tracking
   * of observed fields from it.
   */
  public FontScaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageButton closeButton, TextView subtitleText, ImageView iconView,
      ImageView arrowView, LottieAnimationView animationView, FontScaleMarkView scaleMarkView,
      TextView countText, FrameLayout container, ConstraintLayout headerLayout,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
    this.arrowView = arrowView;
    this.animationView = animationView;
    this.scaleMarkView = scaleMarkView;
    this.countText = countText;
    this.container = container;
    this.headerLayout = headerLayout;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FontScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing attachToRoot as true adds the inflated tree to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FontScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Same as the overload above but with an explicit component, which may be null.
    return ViewDataBinding.<FontScaleBinding>inflateInternal(inflater, R.layout.xs_, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FontScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FontScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<FontScaleBinding>inflateInternal(inflater, R.layout.xs_, null, false, bindingComponent);
  }

  public static FontScaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FontScaleBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes that the mapper registered for xs_ returns a FontScaleBinding for this
    // view.
    return (FontScaleBinding)bind(bindingComponent, view, R.layout.xs_);
  }
}
