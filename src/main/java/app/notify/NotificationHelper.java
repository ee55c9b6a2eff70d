package app.notify;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import java.io.File;

/**
 * Download notifications: finds the file a finished download of an address was saved to, and removes
 * a notification.
 */
public class NotificationHelper {
    private static NotificationHelper instance;

    private final Context context;

    private NotificationHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    /** The saved file of the finished download of the address, or null. */
    public File getFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            return null;
        }
        DownloadManager.Query query = new DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
        try (Cursor cursor = manager.query(query)) {
            if (cursor == null) {
                return null;
            }
            int uriColumn = cursor.getColumnIndex(DownloadManager.COLUMN_URI);
            int localColumn = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
            while (cursor.moveToNext()) {
                if (url.equals(cursor.getString(uriColumn))) {
                    String local = cursor.getString(localColumn);
                    String path = local == null ? null : Uri.parse(local).getPath();
                    return path == null ? null : new File(path);
                }
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    public void cancelById(int id) {
        NotificationManagerCompat.from(context).cancel(id);
    }
}
