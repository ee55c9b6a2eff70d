// Stand-in for the Kuaishou ad SDK (not part of this source): a web card reports whether its page loaded.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.callback.BaseTachikomaHandler;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.base.JsonModel;
import com.kwad.sdk.core.webview.handler.ResponseCallback;

import org.json.JSONObject;

public class JsPageLoadHandler extends BaseTachikomaHandler {
    private final JsHandlerListener listener;
    public final String url;

    public static class JsHandlerEvent extends JsonModel {
        public int status;
        public String errorMsg;

        public boolean isSuccess() {
            return status == 1;
        }
    }

    // Each owner overrides the one callback it uses; every callback hears each event.
    public interface JsHandlerListener {
        default void onEvent(JsHandlerEvent event) {
        }

        default void onPageStatus(JsHandlerEvent event) {
        }

        default void onHandlerEvent(JsHandlerEvent event) {
        }

        default void onSuccessCallback(JsHandlerEvent event) {
        }
    }

    public JsPageLoadHandler(JsHandlerListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    public static void dispatch(JsHandlerListener listener, JsHandlerEvent event) {
        listener.onEvent(event);
        listener.onPageStatus(event);
        listener.onHandlerEvent(event);
        listener.onSuccessCallback(event);
    }

    @Override
    public void handleJsCall(String data, @NonNull ResponseCallback callback) {
        super.handleJsCall(data, callback);
        JsHandlerEvent event = new JsHandlerEvent();
        try {
            event.parseJson(new JSONObject(data));
        } catch (Exception e) {
            Log2.printStackTraceOnly(e);
        }
        dispatch(listener, event);
    }

    @NonNull
    @Override
    public String getKey() {
        return getClass().getSimpleName();
    }
}
