/*
 * Starts an update from a button outside any dialog, applying the same update-type checks as the
 * dialog variant. Type 0 downloads directly. Type 1 downloads only if opening the installed app by
 * package name fails. Type 2 downloads only when the URL is not blocked. Other types return
 * silently. Nothing is dismissed here, and a title view is handed to manager.startDownload along
 * with the message view, progress bar and position.
 */
package app.update.dialog2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mv.bl.StringDecoder;
import com.velraria.DeviceInfo;

import app.codec.TextDecoder;
import app.util3.Logger2;
import app.util3.PrefsStore;

public class DownloadClickListener implements View.OnClickListener {
    public final UpdateDialogRunnable dialogRunnable;
    public final TextView titleView;
    public final TextView messageView;
    public final ProgressBar progressBar;
    public final int position;

    public DownloadClickListener(UpdateDialogRunnable dialogRunnable, TextView titleView, TextView messageView, ProgressBar progressBar, int position) {
        this.dialogRunnable = dialogRunnable;
        this.titleView = titleView;
        this.messageView = messageView;
        this.progressBar = progressBar;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String url = dialogRunnable.updateInfo.getUrl();
        // The saved string is keyed by the update URL and is used only as an argument to
        // startDownload.
        String storedValue = PrefsStore.loadString(TextDecoder.decode(new byte[]{}, 152), url, "");

        if (dialogRunnable.updateInfo.getUpdateType() != 0)
        {
            if (dialogRunnable.updateInfo.getUpdateType() == 1)
            {
                Logger2.debug(
                        TextDecoder.decode(new byte[]{}, 212),
                        TextDecoder.decode(new byte[]{}, 83));
                // The package name comes from the activity. DeviceInfo is initialized before
                // openInstalledApp is called, and a true result means no download follows.
                String packageName = dialogRunnable.activity.getPackageName();
                DeviceInfo.initialize(dialogRunnable.activity);
                if (DeviceInfo.openInstalledApp(packageName))
                    return;
            }
            else
            {
                // Any type other than 0, 1 or 2 ends the click here without logging or
                // downloading.
                if (dialogRunnable.updateInfo.getUpdateType() != 2)
                    return;
                Logger2.debug(
                        StringDecoder.decodeString(new byte[]{}, 221),
                        StringDecoder.decodeString(new byte[]{}, 203));
                // When DeviceInfo reports the URL as blocked, the click ends. Otherwise it falls
                // through to startDownload.
                if (DeviceInfo.isBlocked(dialogRunnable.updateInfo.getUrl()))
                    return;
            }
        }

        // This line is reached for type 0, for type 1 after a failed open, and for type 2 with an
        // unblocked URL.
        dialogRunnable.manager.startDownload(
                dialogRunnable.activity,
                storedValue,
                dialogRunnable.updateInfo,
                titleView,
                messageView,
                progressBar,
                position);
    }
}
