package com.kwad.sdk.core.download.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.core.DownloadParamsCache;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.service.ServiceProvider;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// J39: when the SDK's downloader finishes an app, the notifier keeps the ad's download data under the file until
// the apk is ready to install, then takes it for the install prompt. (The notification itself is not posted here:
// the notification service's name is a hidden string.)
@RunWith(RobolectricTestRunner.class)
public class DownloadNotifierTest {
    @Test
    public void completedDownloadKeepsItsDataUntilTheApkIsReady() {
        Context context = RuntimeEnvironment.getApplication();
        ServiceProvider.init(context);
        DownloadParams params = new DownloadParams();
        params.mAppName = "Demo";
        DownloadTask task = new DownloadTask();
        task.id = 7;
        task.tag = params;
        task.targetFilePath = new File(context.getCacheDir(), "demo.apk").getPath();
        task.soFarBytes = task.totalBytes = 2048;
        task.completed = true;
        DownloadNotifier notifier = new DownloadNotifier();

        notifier.onDownloadCompleted(task);
        ShadowLooper.idleMainLooper();

        DownloadParams kept = DownloadParamsCache.getInstance().getParams(task.targetFilePath);
        assertSame(params, kept);
        assertEquals(7, kept.mTaskId);
        assertEquals(2048, kept.mAppSize);

        notifier.onApkReady(new File(task.targetFilePath));
        ShadowLooper.idleMainLooper();

        assertNull(DownloadParamsCache.getInstance().getParams(task.targetFilePath));
    }
}
