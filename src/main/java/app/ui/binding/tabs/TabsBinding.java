/*
 * Abstract binding for layout R.layout.l2_ that exposes a TabLayout, a FrameLayout content area
 * and a ViewPager2. Each static inflate or bind helper ends in ViewDataBinding.inflateInternal or
 * bind with that layout id. The overloads without a component pass DataBindingUtil's default one.
 */
package app.ui.binding.tabs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.axh.mfsmxc.R;
import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ViewPager2 viewPager;

  public TabsBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout,
      FrameLayout contentFrame, ViewPager2 viewPager) {
    // The view references are final and fixed at construction; TabsBindingImpl fills them from its
    // mapped bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.contentFrame = contentFrame;
    this.viewPager = viewPager;
  }

  @NonNull
  public static TabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the deprecated four-argument overload with the default component.
    return inflateTabs(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabsBinding inflateTabs(@NonNull LayoutInflater inflater) {
    return inflateTabs(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static TabsBinding bindTabs(@NonNull View view) {
    return bindTabs(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabsBinding inflateTabs(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the inflated root is added to parent; the next overload always
    // inflates detached with a null parent.
    return ViewDataBinding.<TabsBinding>inflateInternal(inflater, R.layout.l2_, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static TabsBinding inflateTabs(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TabsBinding>inflateInternal(inflater, R.layout.l2_, null, false, component);
  }

  @Deprecated
  public static TabsBinding bindTabs(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for R.layout.l2_ through the registered mappers, and the result is
    // cast to this type.
    return (TabsBinding)bind(component, view, R.layout.l2_);
  }
}
