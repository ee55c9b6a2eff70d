/*
 * Web bridge handler that turns a JSON status message from the page into a play-status object and
 * hands it to a listener on the UI thread. onDestroy clears the listener, and the posted task
 * checks it again when it runs, so a message arriving just before destruction is dropped rather
 * than delivered. The response callback is never used.
 */
package com.kwad.components.ad.reward.state;

import androidx.annotation.NonNull;

import com.guard.text.TextDecoder;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.UiThreadUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardStatusJsHandler implements WebHandler {
    private RewardStatusListener presenter;

    public RewardStatusJsHandler(final RewardStatusListener presenter) {
        this.presenter = presenter;
    }

    @Override
    @NonNull
    public final String getKey() {
        return TextDecoder.decode(new byte[]{}, 163);
    }

    @Override
    public final void onDestroy() {
        this.presenter = null;
    }

    @Override
    public final void handleCall(final String s, @NonNull final ResponseCallback responseCallback) {
        try {
            final RewardPlayInfo rewardPlayInfo = new RewardPlayInfo();
            // Malformed JSON throws here before anything is posted, and the error is only logged.
            rewardPlayInfo.parseJson(new JSONObject(s));
            UiThreadUtils.runOnUiThread(new Task() {
                @Override
                public final void doTask() {
                    if (RewardStatusJsHandler.this.presenter != null) {
                        RewardStatusJsHandler.this.presenter.onRewardStatus(rewardPlayInfo);
                    }
                }
            });
        } catch (JSONException ex) {
            Log2.printStackTraceOnly(ex);
        }
    }
}
