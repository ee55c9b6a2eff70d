/*
 * Binding for the video_player layout, holding its root ConstraintLayout, a SurfaceView, an
 * AppCompatSeekBar, two TextViews and a background ImageView. PlayerControlsBinding is a subclass
 * that finds these views by id and passes them in. The static factories inflate video_player
 * through ViewDataBinding.inflateInternal or wrap an existing view through bind. The overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.main.R;

public abstract class VideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * This is also the layout's root view; PlayerControlsBinding clears its tag after mapping.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatSeekBar progressBar;

  @NonNull
  public final SurfaceView surfaceView;

  /**
   * Parameter order is not slot order: PlayerControlsBinding passes slots 5, 3, 4, 0, 2 and 1 for
   * these six views.
   */
  public VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, TextView titleText, TextView subtitleText,
      ConstraintLayout rootLayout, AppCompatSeekBar progressBar, SurfaceView surfaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.surfaceView = surfaceView;
  }

  @NonNull
  @Deprecated
  public static VideoPlayerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached because there is no parent and attachToRoot is false.
    return ViewDataBinding.<VideoPlayerBinding>inflateInternal(inflater, R.layout.video_player, null, false, component);
  }

  public static VideoPlayerBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoPlayerBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding found for the video_player layout id is a
    // VideoPlayerBinding subclass.
    return (VideoPlayerBinding)bind(component, view, R.layout.video_player);
  }

  @NonNull
  @Deprecated
  public static VideoPlayerBinding inflateInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoPlayerBinding>inflateInternal(inflater, R.layout.video_player, root, attachToRoot, component);
  }

  @NonNull
  public static VideoPlayerBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
