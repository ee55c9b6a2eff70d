package app.feature.home.main.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_home: its three action icons. */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivSetup;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDismiss, ImageView ivRefresh, ImageView ivSetup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDismiss = ivDismiss;
    this.ivRefresh = ivRefresh;
    this.ivSetup = ivSetup;
  }
}
