/*
 * Bridge handler that reads a boolean flag from the web call's JSON and delivers it to onFlag on
 * the UI thread. onFlag is empty here, so a subclass overriding it supplies the reaction.
 */
package com.kwad.components.ad.reward.webbridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.json.JsonModel;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.Task;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public class FlagHandler implements WebHandler {

    @KsJson
    public static class FlagParams extends JsonModel {
        public boolean flag;
    }

    @KsJson
    public static class FlagData extends JsonModel {
        public boolean enabled;
        public int count;
    }

    @Override
    public final void handleJsCall(final String params, @NonNull ResponseCallback callback) {
        // Both the parse and onFlag run inside the posted task, so an override of onFlag may touch
        // views directly.
        ExceptionUtils.postOnUiThread(new Task() {
            @Override
            public final void doTask() {
                // Starts as false so that malformed or non-JSON params still reach onFlag as false
                // rather than being dropped.
                boolean flag = false;
                try {
                    FlagParams flagParams = new FlagParams();
                    flagParams.parseJson(new JSONObject(params));
                    flag = flagParams.flag;
                } catch (Exception ignored) {
                }
                onFlag(flag);
            }
        });
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[] {  }, 135);
    }

    public void onFlag(boolean flag) {
    }

    @Override
    public final void onDestroy() {
    }
}
