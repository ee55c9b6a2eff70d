package app.cache.worker;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Downloads files through the system download manager and keeps the running tasks by their address,
 * so that a task can be cancelled by the address it was started with.
 */
public class CacheManager {
    private static CacheManager instance;

    private final DownloadManager downloadManager;
    private final Map<String, Long> tasks = new HashMap<>();

    private CacheManager(Context context) {
        downloadManager = (DownloadManager) context.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public static synchronized CacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManager(context);
        }
        return instance;
    }

    /** Starts a download; a task already running for the same address is kept. */
    public synchronized long submitTask(TaskOptions options) {
        Long running = tasks.get(options.url);
        if (running != null) {
            return running;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(options.url));
        if (!TextUtils.isEmpty(options.requestId)) {
            request.setTitle(options.requestId);
        }
        if (!TextUtils.isEmpty(options.payload)) {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, options.payload);
        }
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        long id = downloadManager.enqueue(request);
        tasks.put(options.url, id);
        return id;
    }

    /** Cancels the download started for the address, if one runs. */
    public synchronized void removeTask(String url) {
        Long id = tasks.remove(url);
        if (id != null) {
            downloadManager.remove(id);
        }
    }

    public static class TaskOptions {
        final String url;
        String requestId;
        String payload;

        public TaskOptions(String url) {
            this.url = url;
        }

        /** The title shown for the download. */
        public TaskOptions setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        /** The file name the download is saved under. */
        public TaskOptions setPayload(String payload) {
            this.payload = payload;
            return this;
        }
    }
}
