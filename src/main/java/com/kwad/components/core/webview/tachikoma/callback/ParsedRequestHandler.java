/*
 * Abstract bridge handler that parses each page call into TachikomaActionInfo and passes it to the
 * subclass's handleRequest. Subclasses supply only handleRequest, since handleJsCall, getKey and
 * onDestroy are final.
 */
package com.kwad.components.core.webview.tachikoma.callback;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaActionInfo;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

import app.codec.strings.text.decoder.ByteStringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ParsedRequestHandler implements WebHandler {
    public abstract void handleRequest(TachikomaActionInfo actionInfo);

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        TachikomaActionInfo actionInfo = new TachikomaActionInfo();
        try {
            // If the JSON cannot be parsed, the error is printed and handleRequest is not called.
            // The page callback is never answered in either case.
            actionInfo.parseJson(new JSONObject(str));
            handleRequest(actionInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return ByteStringDecoder.decodeString(new byte[]{}, 247);
    }

    @Override
    public final void onDestroy() {
    }
}
