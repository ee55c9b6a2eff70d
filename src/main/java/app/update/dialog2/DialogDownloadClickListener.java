/*
 * Starts an update from the dialog's button, closing the dialog first. The update type decides
 * whether a download happens. Type 0 always downloads. Type 1 first tries to open an installed app
 * by the activity's package name and downloads only if that fails. Type 2 downloads only if
 * DeviceInfo does not report the URL as blocked. Any other type does nothing further.
 */
package app.update.dialog2;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mv.bl.StringDecoder;
import com.velraria.DeviceInfo;

import app.codec.TextDecoder;
import app.util3.Logger2;
import app.util3.PrefsStore;

public class DialogDownloadClickListener implements View.OnClickListener {
    public final UpdateDialogRunnable dialogRunnable;
    public final Dialog dialog;
    public final TextView messageView;
    public final ProgressBar progressBar;
    public final int position;

    public DialogDownloadClickListener(UpdateDialogRunnable dialogRunnable, Dialog dialog, TextView messageView, ProgressBar progressBar, int position) {
        this.dialogRunnable = dialogRunnable;
        this.dialog = dialog;
        this.messageView = messageView;
        this.progressBar = progressBar;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before any branching, so it closes even on the paths that return
        // without downloading.
        dialog.dismiss();
        String url = dialogRunnable.updateInfo.getUrl();
        // Reads a saved string keyed by the update URL, falling back to the given default. The
        // value is only passed through to the download call.
        String storedValue = PrefsStore.loadString(StringDecoder.decodeString(new byte[]{}, 198), url, "");

        if (dialogRunnable.updateInfo.getUpdateType() != 0)
        {
            if (dialogRunnable.updateInfo.getUpdateType() == 1)
            {
                Logger2.debug(
                        StringDecoder.decodeString(new byte[]{}, 201),
                        TextDecoder.decode(new byte[]{}, 47));
                // DeviceInfo is initialized with the activity before openInstalledApp runs. A true
                // result ends the click; false falls through to the download.
                DeviceInfo.initialize(dialogRunnable.activity);
                if (DeviceInfo.openInstalledApp(dialogRunnable.activity.getPackageName()))
                    return;
            }
            else
            {
                // Types other than 0, 1 and 2 stop here. For example, type 3 neither logs nor
                // downloads.
                if (dialogRunnable.updateInfo.getUpdateType() != 2)
                    return;
                Logger2.debug(
                        TextDecoder.decode(new byte[]{}, 142),
                        StringDecoder.decodeString(new byte[]{}, 230));
                // A blocked URL ends the click. Otherwise control falls through to the download
                // below.
                if (DeviceInfo.isBlocked(dialogRunnable.updateInfo.getUrl()))
                    return;
            }
        }

        // This line is reached for type 0, for type 1 when opening the app returned false, and for
        // type 2 when the URL is not blocked.
        dialogRunnable.manager.startDownloadFromDialog(
                dialogRunnable.activity,
                storedValue,
                dialogRunnable.updateInfo,
                messageView,
                progressBar,
                position);
    }
}
