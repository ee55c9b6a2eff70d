// Stand-in for the Kuaishou ad SDK (not part of this source): a web card reports a user action; the handler
// logs it, and subclasses may take the action over.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.webbridge.JsActionEvent;
import com.kwad.components.core.webview.tachikoma.callback.BaseTachikomaHandler;
import com.kwad.sdk.core.adlog.track.AdLogInfoBuilder;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.handler.ResponseCallback;

import org.json.JSONObject;

public class JsPageStatusHandler extends BaseTachikomaHandler {
    public final JsBridgeContext bridgeContext;

    public JsPageStatusHandler(JsBridgeContext bridgeContext) {
        this.bridgeContext = bridgeContext;
    }

    @Override
    public void handleJsCall(String data, @NonNull ResponseCallback callback) {
        super.handleJsCall(data, callback);
        handleAction(new JsActionEvent(data));
    }

    public void handleAction(@NonNull JsActionEvent event) {
        AdLogInfoBuilder builder = new AdLogInfoBuilder();
        fillAdLogInfo(builder);
        reportAdLog(true, null, null, builder);
    }

    public void fillAdLogInfo(AdLogInfoBuilder builder) {
    }

    public void reportAdLog(boolean success, @Nullable AdTemplate adTemplate, @Nullable JSONObject report,
            @Nullable AdLogInfoBuilder builder) {
        Log2.debug(getKey(), String.valueOf(success));
    }

    @NonNull
    @Override
    public String getKey() {
        return getClass().getSimpleName();
    }
}
