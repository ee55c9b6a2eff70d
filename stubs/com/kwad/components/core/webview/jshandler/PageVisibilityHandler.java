// Stand-in for the Kuaishou ad SDK (not part of this source): a web card reports its visibility.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.callback.BaseTachikomaHandler;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.base.JsonModel;
import com.kwad.sdk.core.webview.handler.ResponseCallback;

import org.json.JSONObject;

public class PageVisibilityHandler extends BaseTachikomaHandler {
    private final Listener listener;

    public interface Listener {
        void onVisibilityChanged(VisibilityInfo info);
    }

    public static class VisibilityInfo extends JsonModel {
        public int visibility;
    }

    public PageVisibilityHandler(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void handleJsCall(String data, @NonNull ResponseCallback callback) {
        super.handleJsCall(data, callback);
        VisibilityInfo info = new VisibilityInfo();
        try {
            info.parseJson(new JSONObject(data));
        } catch (Exception e) {
            Log2.printStackTraceOnly(e);
        }
        listener.onVisibilityChanged(info);
    }

    @NonNull
    @Override
    public String getKey() {
        return getClass().getSimpleName();
    }
}
