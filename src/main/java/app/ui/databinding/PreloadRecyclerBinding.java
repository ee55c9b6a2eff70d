/*
 * Binding for the preload_recycler layout, exposing its RecyclerPreloadView as recyclerView.
 * Static factories either inflate the layout through ViewDataBinding.inflateInternal or wrap an
 * already inflated view through bind. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.main.R;
import com.luck.picture.lib.widget.RecyclerPreloadView;

public abstract class PreloadRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerPreloadView recyclerView;

  public PreloadRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerPreloadView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  @Deprecated
  public static PreloadRecyclerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false return the view detached, with its root layout params
    // unresolved.
    return ViewDataBinding.<PreloadRecyclerBinding>inflateInternal(inflater, R.layout.preload_recycler, null, false, component);
  }

  public static PreloadRecyclerBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreloadRecyclerBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding for the preload_recycler layout id, and the result is cast to this
    // abstract type.
    return (PreloadRecyclerBinding)bind(component, view, R.layout.preload_recycler);
  }

  @NonNull
  @Deprecated
  public static PreloadRecyclerBinding inflateInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<PreloadRecyclerBinding>inflateInternal(inflater, R.layout.preload_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static PreloadRecyclerBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PreloadRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as inflateInGroup but with the default component, which is null unless one was set
    // through DataBindingUtil.
    return inflateInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
