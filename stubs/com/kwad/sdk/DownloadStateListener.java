// Stands in for the Kuaishou ad SDK (not part of this source): what the SDK's downloader tells about its tasks.
package com.kwad.sdk;

import java.io.File;

public interface DownloadStateListener {
    void onDownloadStatusChanged(DownloadTask task);

    void onDownloadProgress(DownloadTask task, boolean immediate);

    void onDownloadCompleted(DownloadTask task);

    void onApkReady(File apk);

    void onAppInstalled(String packageName);

    void preloadAppIcon(DownloadTask task);

    void cancelNotification(int notificationId);
}
