/*
 * Bridge handler that a web page calls with a JSON string: it reads the text field from that JSON,
 * copies it to the clipboard through ClipboardUtils, and reports success or error code -1 to the
 * page's callback. The Context is held through a weak reference, so the handler does not keep an
 * Android component alive.
 */
package com.kwad.components.core.webview.jshandler.bridge;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.kwad.sdk.utils.ClipboardUtils;
import com.mv.bl.StringDecoder;

import app.codec.strings.text.decoder.ByteStringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class ToastHandler implements WebHandler {
    private final WeakReference<Context> contextRef;

    public ToastHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        // Any failure, such as malformed JSON, is swallowed without calling the callback.
        try {
            Context context = null;
            // If the Context has already been collected, nothing is parsed and the page gets no
            // reply at all.
            if (contextRef.get() != null) {
                context = contextRef.get();
            }
            if (context != null) {
                ToastParams params = new ToastParams();
                params.parseJson(new JSONObject(str));
                // The boolean from copyText decides the reply: true gives onSuccess with no
                // payload, false gives onError.
                if (ClipboardUtils.copyText(context, ByteStringDecoder.decodeString(new byte[]{}, 41), params.text)) {
                    responseCallback.onSuccess(null);
                } else {
                    responseCallback.onError(-1, StringDecoder.decodeString(new byte[]{}, 250));
                }
            }
        } catch (Throwable th) {
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{}, 146);
    }

    @Override
    public final void onDestroy() {
    }

    @KsJson
    public static class ToastParams extends BaseJsonModel {
        public String text;
    }
}
