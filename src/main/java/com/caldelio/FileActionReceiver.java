/*
 * Handles a notification-action broadcast for a file tracked by NotificationHelper, with all of
 * the work handed to UiThread.post2 as a runnable. The runnable looks up the file by a string key
 * from the intent and acts only when the file exists and the action matches. It may open the file,
 * then cancels the notification whose id the intent carries and removes the cache task stored
 * under the same key.
 */
package com.caldelio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mv.bl.StringDecoder;

import app.strings.TextDecoder;
import app.util3.UiThread;
import app.util3.FileOpener;
import app.notify.NotificationHelper;
import app.cache.worker.CacheManager;

import java.io.File;

public class FileActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        // The intent is read inside the runnable, not directly in onReceive.
        UiThread.post2(new java.lang.Runnable() {
            @Override
            public void run() {
                String action = intent.getAction();
                String stringExtra = intent.getStringExtra(TextDecoder.decode(new byte[]{}, 171));
                int intExtra = intent.getIntExtra(TextDecoder.decode(new byte[]{}, 123), -1);
                File file = NotificationHelper.getInstance(context).getFile(stringExtra);
                if (file != null && action.equals(StringDecoder.decode(new byte[]{}, 13))) {
                    int intExtra2 = intent.getIntExtra(TextDecoder.decode(new byte[]{}, 236), 0);
                    // Only an int extra of exactly 1 opens the file; the default -1 or any other
                    // value just clears the notification and the task.
                    if (intExtra == 1) {
                        FileOpener.openFile(context, file);
                    }
                    // The notification id extra defaults to 0 when the intent lacks it.
                    NotificationHelper.getInstance(context).cancelById(intExtra2);
                    CacheManager.getInstance(context).removeTask(stringExtra);
                }
            }
        });
    }

}
