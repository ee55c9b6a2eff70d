package app.update.dialog2;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.cache.worker.CacheManager;

/**
 * Holds the update the check found and starts its download; the dialog (UpdateDialogRunnable) and its buttons
 * call it. Written from those callers: the buttons start the download, or cancel it through cacheManager.
 */
public class UpdateDialogManager {
    private final UpdateInfo info;
    public CacheManager cacheManager;

    public UpdateDialogManager(UpdateInfo info) {
        this.info = info;
    }

    static UpdateInfo getInfo(UpdateDialogManager manager) {
        return manager.info;
    }

    /** The dialog with the app's own update icon: its notes, and a button that downloads. */
    static void showWithIcon(UpdateDialogManager manager, Activity activity, int iconId, UpdateInfo info, int code) {
        new AlertDialog.Builder(activity).setIcon(iconId).setMessage(info.getNotes()).setCancelable(!info.getForce())
                .setPositiveButton(android.R.string.ok, (d, w) -> manager.startDownloadFromDialog(activity, "", info, null, null, code))
                .show();
    }

    /** Shows the dialog now (it was put off when the check ran). */
    static void startAfterUpdate(UpdateDialogManager manager, Activity activity, UpdateInfo info, int code) {
        new UpdateDialogRunnable(manager, true, activity, info).run();
    }

    public void startDownload(Activity activity, String storedValue, UpdateInfo info, TextView buttonView,
                              TextView titleView, ProgressBar progressBar, int code) {
        if (buttonView != null) buttonView.setEnabled(false);
        startDownloadFromDialog(activity, storedValue, info, titleView, progressBar, code);
    }

    /** Hands the update's file to the download manager under its file name; the bar shows it started. */
    public void startDownloadFromDialog(Activity activity, String storedValue, UpdateInfo info, TextView messageView,
                                       ProgressBar progressBar, int code) {
        if (cacheManager == null) cacheManager = CacheManager.getInstance(activity);
        cacheManager.submitTask(new CacheManager.TaskOptions(info.getUrl()).setPayload(info.getFileName()));
        if (progressBar != null) progressBar.setProgress(0);
    }
}
