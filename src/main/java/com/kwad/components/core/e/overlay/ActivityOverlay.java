/*
 * Places a full-size OverlayView into the android.R.id.content container of the current activity's
 * window, or of a window set beforehand with setWindowRef. It then calls the controller's onShow
 * and hands a destroy listener to ActivityCallbackHub. The overlay comes down on onDetach or when
 * the tracked activity is destroyed. Removal runs at most once: it calls the controller's
 * onRemove, takes the view out, and passes the listener back to the hub.
 */
package com.kwad.components.core.e.overlay;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.kwad.sdk.appcontext.ContextUtils;
import com.kwad.sdk.core.lifecycle.ActivityCallbackHub;
import com.kwad.sdk.core.lifecycle.ActivityCallbackListener;
import com.kwad.sdk.core.lifecycle.LifecycleListener;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.mv.bl.StringDecoder;

import app.codec.strings.core.impl.StringCipher;

import java.lang.ref.WeakReference;

/**
 * 嵌入 Activity 实现的悬浮视图
 */
public final class ActivityOverlay implements OverlayLifecycle {
  private ViewGroup contentView;
  private OverlayView overlayView;
  private WeakReference<Activity> activityRef;
  private OverlayController controller;
  /**
   * Set on the first removal and never cleared, so later onDetach or destroy events do nothing.
   */
  private boolean released;
  /**
   * Static and therefore shared by every instance; when set, it is used in place of the current
   * activity's window.
   */
  private static WeakReference<Window> windowRef;

  private final LifecycleListener<Activity> activityListener = new ActivityCallbackListener() {
    @Override
    public final void onActivityDestroyed(Activity activity) {
      super.onActivityDestroyed(activity);
      // 只关心对应 Activity 的事件
      if (activity.equals(activityRef.get())) {
        ActivityCallbackHub.getInstance().onActivityDestroyed(this);
        ActivityOverlay.this.removeOverlay();
      }
    }
  };

  @Override
  public final void onDetach() {
    removeOverlay();
  }

  /**
   * 从 contentView 中移除悬浮视图。
   */
  private void removeOverlay() {
    if (released) {
      return;
    }
    released = true;
    controller.onRemove();
    if (contentView != null && overlayView != null) {
      contentView.removeView(overlayView);
    }
    ActivityCallbackHub.getInstance().onActivityDestroyed(activityListener);
  }

  /**
   * 指定应当绘制在的 Window
   */
  public static void setWindowRef(Window window) {
    windowRef = new WeakReference<>(window);
  }

  /**
   * 清除缓存的 Window
   */
  public static void clearWindowRef() {
    if (windowRef != null) {
      windowRef.clear();
    }
    windowRef = null;
  }

  /**
   * 显示悬浮
   */
  public final boolean showOverlay(AdTemplate adTemplate,
      OverlayController controller) {
    try {
      this.controller = controller;
      final Activity activity = ActivityCallbackHub.getInstance().getCurrentActivity();
      if (activity != null && !activity.isFinishing()) {
        Window window;
        if (windowRef != null) {
          // If the cached window has been collected, this is null and getDecorView throws; the
          // outer catch logs it and false is returned.
          window = windowRef.get();
        } else {
          window = activity.getWindow();
        }
        View windowContentView = window.getDecorView().findViewById(android.R.id.content);
        if (!(windowContentView instanceof ViewGroup)) {
          // Returns before any view is added or listener registered, though the controller has
          // already been stored.
          return false;
        }
        activityRef = new WeakReference<>(activity);
        // 按需包装上下文
        Context context = ContextUtils.wrapContextIfNeed(activity);
        overlayView = new OverlayView(context, adTemplate, this);
        ActivityCallbackHub.getInstance().onActivityCreated(activityListener);
        contentView = (ViewGroup) windowContentView;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT in both directions makes the overlay cover the whole content area.
        contentView.addView(overlayView, layoutParams);
        controller.onShow();
        return true;
      } else {
        // Logs the activity it found, which may be null.
        Log2.debug(StringDecoder.decode(new byte[]{
        }, 108), StringDecoder.decode(new byte[]{
        }, 196) + activity);
      }
    } catch (Throwable e) {
      Log2.debug(StringDecoder.decode(new byte[]{
      }, 104), StringCipher.decodeString(new byte[]{
      }, 225) + e);
      Log2.printStackTrace(e);
    }
    return false;
  }
}
