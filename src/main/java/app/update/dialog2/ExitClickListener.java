/*
 * Handles an exit click on the update prompt. It reports a stats event with this listener's code,
 * cancels any cache task for the update URL, and then ends the app. The event names differ for
 * forced and optional updates.
 */
package app.update.dialog2;

import android.view.View;

import app.cache.worker.CacheManager;
import app.codec.TextDecoder;
import com.mv.bl.StringDecoder;
import com.welrinex.stats.StatsReporter;

import java.util.HashMap;
import java.util.Map;

public class ExitClickListener implements View.OnClickListener {
    public final UpdateDialogRunnable dialogRunnable;
    public final int code;

    public ExitClickListener(UpdateDialogRunnable dialogRunnable, int code) {
        this.dialogRunnable = dialogRunnable;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        // Forced updates and optional ones report under separate event and parameter keys. The
        // code value is the same in both.
        if (dialogRunnable.updateInfo.getForce())
        {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put(
                    TextDecoder.decode(new byte[]{}, 155),
                    code);
            StatsReporter.trackEventObject(
                    StringDecoder.decodeString(new byte[]{}, 61),
                    params);
        }
        else
        {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put(
                    TextDecoder.decode(new byte[]{}, 38),
                    code);
            StatsReporter.trackEventObject(
                    TextDecoder.decode(new byte[]{}, 112),
                    params);
        }

        // Task removal is skipped when the cache manager is null.
        CacheManager cacheManager = dialogRunnable.manager.cacheManager;
        if (cacheManager != null)
            cacheManager.removeTask(dialogRunnable.updateInfo.getUrl());
        // finish() is followed by System.exit(0), which ends the whole process with status 0.
        // Nothing queued after this click runs.
        dialogRunnable.activity.finish();
        System.exit(0);
    }
}
