package com.caldelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.util3.FileOpener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** J19: a finished download's action cancels its notification; files open through the app's FileProvider. */
@RunWith(RobolectricTestRunner.class)
public class FileActionReceiverTest {

    @Test
    public void finishedDownloadActionCancelsItsNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "update.apk");
        file.createNewFile();
        String url = "http://127.0.0.1/update.apk";
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url)).setDestinationUri(Uri.fromFile(file));
        downloads.enqueue(request);
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.createNotificationChannel(new NotificationChannel("d", "d", NotificationManager.IMPORTANCE_LOW));
        notifications.notify(0, new Notification.Builder(app, "d").setSmallIcon(android.R.drawable.stat_sys_download_done).build());
        assertEquals(1, shadowOf(notifications).size());

        // the hidden action and extra names decode to "" under the stand-in decoders
        Intent intent = new Intent("").putExtra("", url);
        new FileActionReceiver().onReceive(app, intent);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void openFileGrantsAContentUriOfTheProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "doc.txt");
        file.createNewFile();

        FileOpener.openFile(app, file);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("content", started.getData().getScheme());
        assertEquals(app.getPackageName(), started.getData().getAuthority());
        assertTrue((started.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
