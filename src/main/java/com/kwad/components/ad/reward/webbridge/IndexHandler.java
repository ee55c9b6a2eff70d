/*
 * Bridge handler that reads an integer from the web call's JSON and passes it to the IndexListener
 * supplied at construction. onDestroy drops the listener, so later calls do nothing.
 */
package com.kwad.components.ad.reward.webbridge;

import androidx.annotation.NonNull;

import com.mv.bl.StringDecoder;

import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class IndexHandler implements WebHandler {

    private IndexListener listener;

    public IndexHandler(final IndexListener listener) {
        this.listener = listener;
    }

    @Override
    public final void handleJsCall(final String params, @NonNull final ResponseCallback callback) {
        if (listener != null) {
            // Zero is the fallback: unparseable params print a stack trace and the listener is
            // still notified with 0, and optInt also returns 0 when the key is absent.
            int index = 0;
            try {
                final JSONObject jsonObject = new JSONObject(params);
                index = jsonObject.optInt(app.codec.strings.StringDecoder.decodeString(new byte[] {  }, 192));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            listener.onIndex(index);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[] {  }, 224);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    public interface IndexListener {
        void onIndex(int index);
    }
}
