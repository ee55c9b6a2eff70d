package app.ui.databinding.fontscale;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.fontscale.FontScaleMarkView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the font-scale mark layout (an1): title, close button, subtitle, icon, arrow, the scale mark,
 * a count, a content frame, and the root ConstraintLayout.
 */
public abstract class FontScaleMarkBinding extends ViewDataBinding {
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
  public final FontScaleMarkView scaleMarkView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout container;

  protected FontScaleMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageButton closeButton, TextView subtitleText, ImageView iconView,
      ImageView arrowView, FontScaleMarkView scaleMarkView, TextView countText, FrameLayout contentFrame,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
    this.arrowView = arrowView;
    this.scaleMarkView = scaleMarkView;
    this.countText = countText;
    this.contentFrame = contentFrame;
    this.container = container;
  }
}
