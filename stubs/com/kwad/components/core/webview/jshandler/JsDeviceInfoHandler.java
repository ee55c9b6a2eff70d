// Stand-in for the Kuaishou ad SDK (not part of this source): a web card asks for the device and app info.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.callback.BaseTachikomaHandler;
import com.kwad.sdk.core.response.base.JsonModel;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.api.AppInfoHandler;
import com.kwad.sdk.core.webview.handler.ResponseCallback;

import org.json.JSONObject;

public class JsDeviceInfoHandler extends BaseTachikomaHandler {
    public final JsBridgeContext bridgeContext;

    // the ads of a result, sent to a page as one event
    public static class ResultEvent extends JsonModel {
        private final AdResultData adResultData;

        public ResultEvent(AdResultData adResultData) {
            this.adResultData = adResultData;
        }

        @Override
        public JSONObject toJson() {
            return adResultData.toJson();
        }
    }

    public JsDeviceInfoHandler(JsBridgeContext bridgeContext) {
        this.bridgeContext = bridgeContext;
    }

    @Override
    public void handleJsCall(String data, @NonNull ResponseCallback callback) {
        super.handleJsCall(data, callback);
        callback.onSuccess(AppInfoHandler.AppInfo.createDefault());
    }

    @NonNull
    @Override
    public String getKey() {
        return getClass().getSimpleName();
    }
}
