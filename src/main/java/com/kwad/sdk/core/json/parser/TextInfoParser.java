/*
 * Moves the text field of ToastHandler.ToastParams between the model and a JSONObject, with
 * parseJson and toJson casting the generic model and delegating to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.bridge.ToastHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class TextInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((ToastHandler.ToastParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((ToastHandler.ToastParams) jsonModel, jsonObject);
    }

    private static void fillFromJson(ToastHandler.ToastParams toastParams, JSONObject jsonObject) {
        if (jsonObject != null) {
            toastParams.text = jsonObject.optString(StringDecoder.decodeString(new byte[0], 162));
            // optString returns "null" for a JSON null and an empty string for a missing key, and
            // both end up as empty text.
            if (JSONObject.NULL.toString().equals(toastParams.text)) {
                toastParams.text = "";
            }
        }
    }

    private static JSONObject writeToJson(ToastHandler.ToastParams toastParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null or empty text is left out, so the returned object may carry no entry for it.
        if (toastParams.text != null && !toastParams.text.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[0], 200), toastParams.text);
        }
        return jsonObject;
    }
}
