// Stand-in for the Kuaishou ad SDK (not part of this source): a web card reports an event of its page.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.callback.BaseTachikomaHandler;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.base.JsonModel;
import com.kwad.sdk.core.webview.handler.ResponseCallback;

import org.json.JSONObject;

public class JsPageCallbackHandler extends BaseTachikomaHandler {
    private final PageCallbackListener listener;

    public interface PageCallbackListener {
        void onPageCallback(PageCallbackEvent event);
    }

    public static class PageCallbackEvent extends JsonModel {
    }

    public JsPageCallbackHandler(PageCallbackListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleJsCall(String data, @NonNull ResponseCallback callback) {
        super.handleJsCall(data, callback);
        PageCallbackEvent event = new PageCallbackEvent();
        try {
            event.parseJson(new JSONObject(data));
        } catch (Exception e) {
            Log2.printStackTraceOnly(e);
        }
        listener.onPageCallback(event);
    }

    @NonNull
    @Override
    public String getKey() {
        return getClass().getSimpleName();
    }
}
