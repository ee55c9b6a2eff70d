/*
 * Builds an intent that carries the parsed URI, an action and flags, asks the package manager
 * whether any activity resolves it, and starts it, returning 1, 0 or -1. Each stage is reported
 * through Callback2. The order is onPreStart, then either onStart and onSuccess, or
 * onNoActivityFound optionally followed by onStart and onSuccess. Any Throwable raised along the
 * way, including one from a callback, ends in onError. openUri runs the same path with
 * NoOpCallback, which never forces a launch.
 */
package com.kwad.sdk.core.download.deeplink;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.codec.strings.text.runtime.TextDecoder;

import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.mv.bl.StringDecoder;

import java.util.List;

/**
 * 打开 deep link，并通过 {@link Callback2} 通知各阶段的状态
 */
public final class DeepLinkLauncher {

  /**
   * 打开 deep link
   *
   * @param context 安卓上下文
   * @param uri     deep link uri
   * @return 大于0 表示跳启成功，等于0表示未启动，小于0表示跳启过程遇到异常
   */
  public static int openUri(Context context, String uri) {
    // Because NoOpCallback returns false from shouldForceLaunch, this returns 0 when no activity
    // matches, without calling startActivity.
    return openUriWithCallback(context, uri, new NoOpCallback());
  }

  /**
   * 打开 deep link
   *
   * @param context  安卓上下文
   * @param uri      deep link uri
   * @param callback deep link 状态回调
   * @return 大于0 表示跳启成功，等于0表示未启动，小于0表示跳启过程遇到异常
   */
  public static int openUriWithCallback(Context context, String uri, @NonNull Callback2 callback) {
    // An empty or null uri, or a null context, returns 0 before any callback fires, so onPreStart
    // is not called in that case.
    if (TextUtils.isEmpty(uri) || context == null) {
      return 0;
    }
    try {
      callback.onPreStart();
      Log2.d(TextDecoder.decodeString(new byte[]{}, 249),
          StringDecoder.decode(new byte[]{}, 23) + uri);
      final Uri uri2 = Uri.parse(uri);
      final ConfigService headers = ServiceProvider.get(ConfigService.class);
      // The config service may be absent; the value -1 then fails the positive check below and the
      // intent gets FLAG_ACTIVITY_NEW_TASK.
      final int headerPamrs = (headers != null) ? headers.getIntentFlags(uri2.getScheme()) : -1;
      final Intent intent = new Intent();
      intent.setAction(TextDecoder.decodeString(new byte[]{}, 63));
      intent.setData(uri2);
      Log2.d(StringDecoder.decode(new byte[]{}, 89),
          StringDecoder.decode(new byte[]{}, 230) + headerPamrs);
      // 配置未给出有效 flag 时，以新任务方式启动
      if (headerPamrs > 0) {
        // setFlags replaces rather than adds, so a positive configured value is used as it is, and
        // FLAG_ACTIVITY_NEW_TASK is present only if that value contains it.
        intent.setFlags(headerPamrs);
      } else {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }

      // MATCH_DEFAULT_ONLY limits the query to activities that accept the default category, which
      // is what startActivity needs to resolve an implicit intent.
      final List<ResolveInfo> list = context.getPackageManager()
          .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
      if (list != null && list.size() > 0) {
        callback.onStart();
        context.startActivity(intent);
        callback.onSuccess();
        return 1;
      } else {
        callback.onNoActivityFound();
        // A forced launch calls startActivity with no resolved activity. If that throws, the catch
        // reports onError and returns -1, after onNoActivityFound and onStart have already fired.
        if (callback.shouldForceLaunch()) {
          callback.onStart();
          context.startActivity(intent);
          callback.onSuccess();
          return 1;
        }
        return 0;
      }
    } catch (Throwable th) {
      // Catching Throwable turns both exceptions and errors, including those thrown by callback
      // methods, into -1.
      callback.onError(th);
      return -1;
    }
  }

  /**
   * onStart, onSuccess and onError can be overridden, while onPreStart, onNoActivityFound and
   * shouldForceLaunch are final, so a subclass can never enable a forced launch.
   */
  public static class NoOpCallback implements Callback2 {
    @Override
    public final void onPreStart() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public final void onNoActivityFound() {
    }

    @Override
    public final boolean shouldForceLaunch() {
      return false;
    }
  }

  /**
   * Deep link状态回调
   */
  public interface Callback2 {
    /**
     * 即将开始
     */
    void onPreStart();

    /**
     * 开始启动deeplink
     */
    void onStart();

    /**
     * 启动deeplink成功
     */
    void onSuccess();

    /**
     * 启动deeplink发生异常
     *
     * @param throwable 异常
     */
    void onError(Throwable throwable);

    /**
     * 未找到接受deeplink的Activity
     */
    void onNoActivityFound();

    /**
     * 未找到接受deeplink的Activity，是否强制启动
     *
     * @return true 表示强制启动
     */
    boolean shouldForceLaunch();
  }
}
