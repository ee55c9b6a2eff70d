/*
 * Parses each JavaScript call's JSON string into a BaseParams and passes it to handleParams.
 * handleParams is empty here, so only a subclass that overrides it acts on the data. Invalid JSON
 * is printed and handleParams is skipped. getKey, handleJsCall and onDestroy are final, so
 * handleParams is the only method a subclass can change.
 */
package com.kwad.components.core.webview.tachikoma.callback;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.BaseParams;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.mv.bl.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseParamsHandler implements WebHandler {
    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{}, 212);
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        BaseParams baseParams = new BaseParams();
        try {
            baseParams.parseJson(new JSONObject(str));
            handleParams(baseParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called directly from handleJsCall on the same thread, and only after parsing succeeded.
     */
    public void handleParams(BaseParams baseParams) {
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    public final void onDestroy() {
    }
}
