/*
 * Shows one confirmation dialog at a time for an ad template and URL, and keeps the live instance
 * in a static field so a second request is refused while one is showing. The Builder collects the
 * template, URL and listeners; build() freezes them into a Config, which showDialog passes to a
 * new dialog on the activity found from the given context. The dialog's content comes from
 * createContentView, and a change reported by that view dismisses the dialog. The static reference
 * is cleared on dismiss and on detach, and show() switches the window to immersive system UI when
 * a dimension resource lookup gives a positive size.
 */
package com.kwad.components.core.downloadtips;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.ComponentsConfig;
import com.kwad.components.core.proxy.ProxyDialog;
import com.kwad.sdk.appcontext.ContextUtils;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.popup.manager.PopupManager;
import com.kwad.sdk.view.layout.ViewUtils;
import com.mv.bl.StringDecoder;

import app.codec.strings.core.impl.StringCipher;

public final class ConfirmDialog extends ProxyDialog {
  @Nullable
  private static ConfirmDialog currentDialog;
  @NonNull
  private final Config config;
  private DialogContentView contentView;

  /**
   * Changed only by requestDismiss; a plain dismiss() leaves it as it was, so isDismissRequested
   * tells the two kinds of closing apart.
   */
  private boolean dismissRequested = false;

  public static final class Config {
    @Nullable
    public DialogInterface.OnShowListener showListener;
    @Nullable
    public DialogInterface.OnDismissListener dismissListener;
    public String url;
    public final AdTemplate adTemplate;

    /**
     * 配置都放在 {@link ConfirmDialog.Builder}；构造 config 要通过它。
     */
    private Config(Builder builder) {
      adTemplate = ConfirmDialog.Builder.getAdTemplate(builder);
      url = ConfirmDialog.Builder.getUrl(builder);
      showListener = ConfirmDialog.Builder.getShowListener(builder);
      dismissListener = ConfirmDialog.Builder.getDismissListener(builder);
    }
  }

  private ConfirmDialog(Activity activity, @NonNull Config config) {
    super(activity);
    this.config = config;
    // Adds the fullscreen window flag when the host activity is fullscreen, so the dialog window
    // matches it.
    if (ViewUtils.isActivityFullScreen(activity)) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    setOnShowListener(config.showListener);
    setOnDismissListener(config.dismissListener);
  }

  /**
   * @return false：已有弹窗在显示或弹出失败
   */
  public static boolean showDialog(Context context, Config config) {
    // A tracked dialog that is no longer showing does not block; it is simply replaced below.
    if (currentDialog != null && currentDialog.isShowing()) {
      return false;
    }
    if (context != null) {
      final Activity activity = ContextUtils.findActivity(context);
      if (activity != null && !activity.isFinishing()) {
        // Closes whatever PopupManager currently holds before this dialog appears.
        PopupManager.getInstance().dismiss();
        try {
          // show() catches its own failures from super.show(), so this catch mainly covers
          // construction and the report call.
          currentDialog = new ConfirmDialog(activity, config);
          currentDialog.show();
          //上报弹窗展示日志
          AdLog.reportEvent(config.adTemplate, 86, null);
          return true;
        } catch (Throwable th) {
          Log2.printStackTrace(th);
          return false;
        }
      }
    }
    return false;
  }

  public static boolean isDialogShowing() {
    if (currentDialog != null) {
      return currentDialog.isShowing();
    }
    return false;
  }

  /**
   * 记录关闭标记并关闭弹窗
   *
   * @param dismiss 关闭标记
   */
  public void requestDismiss(boolean dismiss) {
    this.dismissRequested = dismiss;
    dismiss();
  }

  @Override
  public ViewGroup createContentView() {
    contentView = new DialogContentView(mContext, this, config);
    return contentView;
  }

  @Override
  public void dismiss() {
    super.dismiss();
    currentDialog = null;
  }

  @Override
  public void bindContentListener(View view) {
    contentView.setChangeListener(new DialogContentView.ChangeListener() {
      @Override
      public void onChange() {
        dismiss();
      }
    });
  }

  @Override
  public boolean allowsDismiss() {
    return true;
  }

  @Override
  public boolean isShowing() {
    return super.isShowing();
  }

  public boolean isDismissRequested() {
    return dismissRequested;
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    AdLog.reportBackPressed(config.adTemplate);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    currentDialog = null;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Acts on the static tracked dialog, which showDialog set to this instance before calling
    // show().
    if (currentDialog != null) {
      currentDialog.setTitle(null);
    }
  }

  @Override
  public int getLayoutId() {
    return 0;
  }

  @Override
  public void show() {
    // If the base show fails, the error is logged and the system UI step is skipped.
    try {
      super.show();
    } catch (Exception e) {
      Log2.printStackTraceOnly(e);
      return;
    }
    try {
      int dimensionSize = 0;
      if (getContext() != null && getContext().getResources() != null) {
        Resources resources = getContext().getResources();
        // Looks up a dimension resource by name, type and package, with the strings decoded at
        // runtime; getIdentifier returns 0 when nothing matches, so only a positive id is read.
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{
        }, 61), StringCipher.decodeString(new byte[]{
        }, 217), StringCipher.decodeString(new byte[]{
        }, 231));
        if (resourceId > 0) {
          dimensionSize = getContext().getResources().getDimensionPixelSize(resourceId);
        }
      }
      if (dimensionSize > 0) {
        // From KITKAT on, IMMERSIVE_STICKY is used; on older versions, LOW_PROFILE takes its
        // place.
        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
            ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            : View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        getWindow().getDecorView().setSystemUiVisibility(flag);
      }
    } catch (Throwable e) {
      // A failure while changing system UI is only logged; the dialog stays shown.
      Log2.printStackTraceOnly(e);
    }
  }

  /**
   * Setters return the builder for chaining, and the static getters are how Config reads the
   * private fields.
   */
  public static final class Builder {
    private AdTemplate adTemplate;
    private String url;
    @Nullable
    private DialogInterface.OnShowListener showListener;
    @Nullable
    private DialogInterface.OnDismissListener dismissListener;

    public static AdTemplate getAdTemplate(Builder builder) {
      return builder.adTemplate;
    }

    public static String getUrl(Builder builder) {
      return builder.url;
    }

    public static DialogInterface.OnShowListener getShowListener(Builder builder) {
      return builder.showListener;
    }

    public static DialogInterface.OnDismissListener getDismissListener(Builder builder) {
      return builder.dismissListener;
    }

    public Builder setUrl(String url) {
      this.url = url;
      return this;
    }

    public Builder setAdTemplate(AdTemplate adTemplate) {
      this.adTemplate = adTemplate;
      return this;
    }

    public Builder setShowListener(@Nullable DialogInterface.OnShowListener showListener) {
      this.showListener = showListener;
      return this;
    }

    public Builder setDismissListener(@Nullable DialogInterface.OnDismissListener dismissListener) {
      this.dismissListener = dismissListener;
      return this;
    }

    public Config build() {
      // The check runs only in DEBUG builds; in other builds a null template or empty URL passes
      // through into the Config.
      if (ComponentsConfig.DEBUG && (adTemplate == null || TextUtils.isEmpty(url))) {
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{
        }, 76));
      }
      return new Config(this);
    }
  }
}
