/*
 * Passes each web-page bridge call on to a UiCallback on the UI thread, ignoring the payload. The
 * ResponseCallback is never answered. onDestroy clears the callback, so calls that arrive later,
 * or are still queued, do nothing.
 */
package com.kwad.components.core.webview.jshandler.bridge;

import androidx.annotation.NonNull;

import app.codec.strings.StringDecoder;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.kwad.sdk.utils.UiThreadUtils;

public final class UiCallbackHandler implements WebHandler {
    private UiCallback callback;

    public UiCallbackHandler(UiCallback uiCallback) {
        this.callback = uiCallback;
    }

    /**
     * Static accessor so the posted runnable can read the private field.
     */
    public static UiCallback getCallback(UiCallbackHandler handler) {
        return handler.callback;
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    public final void handleJsCall(String data, @NonNull ResponseCallback responseCallback) {
        UiThreadUtils.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // The null check is needed because onDestroy can clear the field between the post
                // and the run.
                if (UiCallbackHandler.getCallback(UiCallbackHandler.this) != null) {
                    UiCallbackHandler.getCallback(UiCallbackHandler.this).onInvoked();
                }
            }
        });
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{}, 238);
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    public final void onDestroy() {
        this.callback = null;
    }
}
