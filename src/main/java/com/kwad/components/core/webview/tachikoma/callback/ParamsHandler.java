/*
 * Parses a page call's JSON into WebPageParams and hands it to handleParams. Subclasses can
 * override handleParams, whose default does nothing. The page callback is never answered.
 */
package com.kwad.components.core.webview.tachikoma.callback;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.WebPageParams;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.mv.bl.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ParamsHandler implements WebHandler {
    public void handleParams(WebPageParams webPageParams) {
    }

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        WebPageParams webPageParams = new WebPageParams();
        try {
            // Malformed JSON is printed and handleParams is skipped, so overrides only see
            // parameters that parsed successfully.
            webPageParams.parseJson(new JSONObject(str));
            handleParams(webPageParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{}, 145);
    }

    @Override
    public final void onDestroy() {
    }
}
