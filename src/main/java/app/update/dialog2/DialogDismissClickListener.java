/*
 * Handles the click that closes the update dialog without acting on the update. It reports a stats
 * event carrying this listener's code, then cancels any cache task for the update URL, then
 * dismisses the dialog. All the update state it reads comes from the shared UpdateDialogRunnable.
 */
package app.update.dialog2;

import android.app.Dialog;
import android.view.View;

import app.cache.worker.CacheManager;
import app.codec.TextDecoder;
import com.mv.bl.StringDecoder;
import com.welrinex.stats.StatsReporter;

import java.util.HashMap;
import java.util.Map;

public class DialogDismissClickListener implements View.OnClickListener {
    public final UpdateDialogRunnable dialogRunnable;
    public final int code;
    public final Dialog dialog;

    public DialogDismissClickListener(UpdateDialogRunnable dialogRunnable, int code, Dialog dialog) {
        this.dialogRunnable = dialogRunnable;
        this.code = code;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Forced and optional updates are reported under different event names and parameter keys.
        // Both branches put the same code value into the map.
        if (dialogRunnable.updateInfo.getForce())
        {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put(
                    TextDecoder.decode(new byte[]{}, 45),
                    code);
            StatsReporter.trackEventObject(
                    TextDecoder.decode(new byte[]{}, 12),
                    params);
        }
        else
        {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put(
                    StringDecoder.decodeString(new byte[]{}, 16),
                    code);
            StatsReporter.trackEventObject(
                    StringDecoder.decodeString(new byte[]{}, 122),
                    params);
        }

        // The cache manager can be null, and then task removal is skipped. The dialog is dismissed
        // on both paths.
        CacheManager cacheManager = dialogRunnable.manager.cacheManager;
        if (cacheManager != null)
            cacheManager.removeTask(dialogRunnable.updateInfo.getUrl());
        dialog.dismiss();
    }
}
