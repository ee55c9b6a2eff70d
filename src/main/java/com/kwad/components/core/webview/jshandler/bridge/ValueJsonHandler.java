/*
 * A JsValueHandler that turns a bridge payload into a string by parsing it as JSON into
 * ResultParams and returning its value field. Malformed or unparsable input gives null, not an
 * exception.
 */
package com.kwad.components.core.webview.jshandler.bridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.JsonModel;
import com.mv.bl.TextDecoder;

import org.json.JSONObject;

public final class ValueJsonHandler extends com.kwad.components.core.webview.jshandler.JsValueHandler {

    @KsJson
    public static class ResultParams extends JsonModel {
        /**
         * Filled by parseJson. It stays null if the JSON does not supply it.
         */
        public String value;
    }

    @Override // com.kwad.components.core.webview.jshandler.JsValueHandler
    public final String parseValue(String data) {
        try {
            ResultParams resultParams = new ResultParams();
            resultParams.parseJson(new JSONObject(data));
            return resultParams.value;
        } catch (Throwable ignored) {
            return null;
        }
    }

    @Override // com.kwad.components.core.webview.jshandler.JsValueHandler
    @NonNull
    public final String getKey() {
        return TextDecoder.decodeString(new byte[]{}, 61);
    }
}
