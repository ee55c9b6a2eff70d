/*
 * Lets a page subscribe to creative ids reported by JumpHelper. A page call stores its callback
 * and registers the listener with JumpHelper. Each later id is wrapped in a CreativeResult and
 * delivered to that callback on the UI thread. onDestroy unregisters the listener, which is the
 * only cleanup; the stored callback stays referenced.
 */
package com.kwad.components.core.webview.tachikoma.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.smallapp.jump.JumpHelper;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.Task;
import com.mv.bl.StringDecoder;

import app.codec.strings.text.decoder.ByteStringDecoder;

import org.json.JSONObject;

public final class CreativeHandler extends BaseTachikomaHandler {
    /**
     * Only the most recent page callback is kept, and a new call replaces it, so earlier callers
     * stop receiving ids.
     */
    private ResponseCallback jsCallback;

    public CreativeListener creativeListener = new CreativeListener() {
        @Override
        public final void onCreativeId(final long creativeId) {
            // Ids reported before any page call are dropped, because no callback exists yet.
            if (jsCallback != null) {
                // Delivery is posted to the UI thread, so the callback runs there whichever thread
                // reported the id.
                ExceptionUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        CreativeResult creativeResult = new CreativeResult();
                        creativeResult.creativeId = creativeId;
                        jsCallback.onSuccess(creativeResult);
                    }
                });
            }
        }
    };

    public interface CreativeListener {
        void onCreativeId(long j);
    }

    public static final class CreativeResult implements JsonModel {
        public long creativeId;

        @Override
        public final JSONObject toJson() {
            // Only creativeId is serialised; parseJson is empty because this object is only sent
            // to the page.
            JSONObject json = new JSONObject();
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 63), creativeId);
            return json;
        }

        @Override
        public final void parseJson(@Nullable JSONObject jSONObject) {
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return ByteStringDecoder.decodeString(new byte[]{}, 84);
    }

    @Override
    public final void onDestroy() {
        JumpHelper.removeCreativeListener(creativeListener);
    }

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        jsCallback = responseCallback;
        JumpHelper.addCreativeListener(creativeListener);
    }
}
