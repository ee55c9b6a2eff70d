/*
 * Downloads a package from ApkInfo.packageUrl to ApkInfo.savePath, tells the listener at start,
 * success or failure, and sends load and failure events through WebViewReporter. startDownload
 * stores the current time in the ApkInfo before the first report, so that WebViewReporter can
 * compute elapsed time for both the start report and any failure report.
 */
package com.kwad.sdk.core.webview.download;

import androidx.annotation.NonNull;

import com.kwad.framework.filedownloader.r;
import com.kwad.sdk.apk.model.ApkInfo;
import com.kwad.sdk.appcontext.ContextUtils;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.webview.cache2.WebViewReporter;
import com.mv.bl.StringDecoder;

import app.codec.strings.runtime.impl.StringResolver;

public final class PackageDownloader {

  public static void startDownload(final ApkInfo apkInfo,
                                   @NonNull final DownloadListener2 listener) {
    Log2.debug(StringDecoder.decode(new byte[]{}, 140),
        StringDecoder.decode(new byte[]{}, 85) + apkInfo.packageUrl);
    listener.onStart(apkInfo);

    // The file-size field carries this start timestamp and must be set before reportLoadState
    // reads it back.
    apkInfo.setFileSize(System.currentTimeMillis());
    WebViewReporter.reportLoadState(apkInfo, 1);

    r.ac(ContextUtils.getApplication2());
    r.wV();
    r.ba(apkInfo.packageUrl)
        .f(apkInfo)
        .aY(apkInfo.savePath)
        .bd(true)
        .a(new com.kwad.framework.filedownloader.m() {
          @Override
          public void c(com.kwad.framework.filedownloader.a_2 task) {
            super.c(task);
            // status -3 is treated as a successful download
            if (task.vW() == -3) {
              listener.onSuccess(apkInfo);
              return;
            }

            // Any completed status other than -3 counts as failure, and that status number is
            // appended to the reported reason.
            listener.onFailure(apkInfo);
            WebViewReporter.reportHybridFailure(apkInfo, 0, 1,
                StringResolver.resolve(new byte[]{}, 136) + task.vW());
          }

          @Override
          public void a(com.kwad.framework.filedownloader.a_2 task, Throwable e) {
            super.a(task, e);
            WebViewReporter.reportHybridFailure(apkInfo, 0, 1, e.getMessage());
            // On error the listener gets the task's tag cast to ApkInfo rather than the captured
            // apkInfo, and the failure report is sent before the listener is called.
            listener.onFailure((ApkInfo) task.getTag());
          }
        })
        .start();
  }

  public interface DownloadListener2 {
    void onStart(ApkInfo apkInfo);

    void onSuccess(ApkInfo apkInfo);

    void onFailure(ApkInfo apkInfo);
  }
}
