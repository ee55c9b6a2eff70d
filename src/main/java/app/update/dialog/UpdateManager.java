package app.update.dialog;

import android.app.Activity;

import app.activity.manager.ActivityStackManager;
import app.update.dialog2.UpdateDialogManager;
import app.update.dialog2.UpdateDialogRunnable;
import app.update.dialog2.UpdateInfo;

/**
 * The app's update front, called by app.service.OverlayServiceImpl: holds the update found (info) and shows
 * app.update.dialog2's dialog over the top activity. Written from that caller.
 */
public class UpdateManager {
    private static final UpdateManager INSTANCE = new UpdateManager();
    public UpdateInfo info;
    private boolean showNow;

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    /** Shows the update dialog at once when asked to, else keeps it for later. */
    public void checkUpdate(boolean showNow) {
        this.showNow = showNow;
        if (showNow) showUpdateDialog();
    }

    /** Lays the dialog out again (on the top activity) when it is meant to be shown. */
    public void refreshDialogLayout() {
        if (showNow) showUpdateDialog();
    }

    public void showUpdateDialog() {
        Activity activity = ActivityStackManager.ActivityHelper.getTopActivity();
        if (activity == null || info == null) return;
        activity.runOnUiThread(new UpdateDialogRunnable(new UpdateDialogManager(info), true, activity, info));
    }
}
