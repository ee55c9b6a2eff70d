/*
 * Deletes stale cache files from a folder under the app's data directory after a ten-second delay.
 * Callers reach the single instance through InstanceHolder and call scheduleCleanup, which records
 * the time and queues a background task on TaskExecutor. That task runs deleteStaleFiles, which
 * keeps the most recently modified matching files. Any exception during the pass is logged and
 * dropped.
 */
package com.kwad.components.core.cache2;

import android.content.Context;

import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.utils.TaskExecutor;

import app.codec.strings.StringDecoder;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.TimeUnit;

public final class CacheCleaner {
    /**
     * The folder is a child of the application's data directory, so it needs no storage permission
     * and is removed with the app.
     */
    private static File getCacheDir(Context context) {
        return new File(context.getApplicationInfo().dataDir, StringDecoder.decodeString(new byte[]{}, 28));
    }

    public static CacheCleaner getInstance() {
        return InstanceHolder.getSingleton();
    }

    private CacheCleaner() {
    }

    /**
     * The timestamp is taken when the cleanup is scheduled, not when it runs ten seconds later, so
     * it becomes the upper bound used in deleteStaleFiles.
     */
    public final void scheduleCleanup(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor.schedule(new Runnable() {
            @Override
            public final void run() {
                try {
                    CacheCleaner.this.deleteStaleFiles(context, currentTimeMillis);
                } catch (Throwable th) {
                    Log2.printStackTraceOnly(th);
                }
            }
        }, 10, TimeUnit.SECONDS);
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialised, on the first
     * getSingleton call, and JVM class initialisation makes that creation happen once.
     */
    public static final class InstanceHolder {
        private static final CacheCleaner INSTANCE = new CacheCleaner();

        public static CacheCleaner getSingleton() {
            return INSTANCE;
        }
    }

    // Deletes matching files older than the newest one, capped at the given time.
    private void deleteStaleFiles(Context context, long currentTimeMillis) {
        File[] listFiles = getCacheDir(context).listFiles(new FileFilter() {
            @Override
            public final boolean accept(File file) {
                String name = file.getName();
                return name.startsWith(StringDecoder.decodeString(new byte[]{}, 101))
                        && name.endsWith(StringDecoder.decodeString(new byte[]{}, 163));
            }
        });
        // listFiles returns null when the folder is missing or cannot be read, and in that case
        // nothing is deleted.
        if (listFiles != null && listFiles.length > 0) {
            long newest = 0;
            for (File file : listFiles) {
                newest = Math.max(newest, file.lastModified());
            }
            // Example: files modified at 100, 200 and 300 with a captured time of 250 give min
            // 250, so 100 and 200 are deleted and 300 stays; with a captured time of 400, min is
            // 300 and again only 300 stays.
            long min = Math.min(currentTimeMillis, newest);
            for (File file : listFiles) {
                // The exists check skips files that disappeared between the listing and this loop.
                if (file.exists() && file.lastModified() < min) {
                    file.delete();
                }
            }
        }
    }
}
