// Stand-in for the Kuaishou ad SDK (not part of this source): a web card asks its view to move.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.callback.BaseTachikomaHandler;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.base.JsonModel;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.handler.ResponseCallback;

import org.json.JSONObject;

public class JsTranslationHandler extends BaseTachikomaHandler {
    public final JsBridgeContext bridgeContext;
    private final TranslationListener listener;

    public interface TranslationListener {
        void onTranslation(TranslationEvent event);
    }

    public static class TranslationEvent extends JsonModel {
        public int height;
        public int bottomMargin;
    }

    public JsTranslationHandler(JsBridgeContext bridgeContext, TranslationListener listener) {
        this.bridgeContext = bridgeContext;
        this.listener = listener;
    }

    @Override
    public void handleJsCall(String data, @NonNull ResponseCallback callback) {
        super.handleJsCall(data, callback);
        TranslationEvent event = new TranslationEvent();
        try {
            event.parseJson(new JSONObject(data));
        } catch (Exception e) {
            Log2.printStackTraceOnly(e);
        }
        listener.onTranslation(event);
    }

    @NonNull
    @Override
    public String getKey() {
        return getClass().getSimpleName();
    }
}
