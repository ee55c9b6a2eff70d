// Stands in for the Kuaishou ad SDK (not part of this source): the downloader's running tasks by id; cancelling one
// drops it. The SDK's downloader that adds them is not part of this source.
package com.kwad.sdk;

import android.content.Context;
import android.util.SparseArray;

import com.kwad.sdk.service.ServiceProvider;

public class DownloadTaskManager {
    private static final DownloadTaskManager INSTANCE = new DownloadTaskManager();
    private final SparseArray<DownloadTask> tasks = new SparseArray<>();

    public static DownloadTaskManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return ServiceProvider.getContext();
    }

    public synchronized DownloadTask getTask(int id) {
        return tasks.get(id);
    }

    public synchronized void cancel(int id) {
        tasks.remove(id);
    }
}
