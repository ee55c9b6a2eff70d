/*
 * Carries the single abParams string of a JsAbParamsInfo to and from a JSONObject. The public
 * overrides cast the JsonModel and pass it to the typed private methods, so another model type
 * throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsDownloadHandler.JsAbParamsInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import strings.codec.runtime.support.text.TextDecoder;

import org.json.JSONObject;

public final class JsAbParamsInfoConverter implements JsonConverter {

    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((JsAbParamsInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((JsAbParamsInfo) jsonModel, jsonObject);
    }

    private static void readFromJson(JsAbParamsInfo jsAbParamsInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        jsAbParamsInfo.abParams = jsonObject
                .optString(StringDecoder.decode(new byte[]{}, 246));
        // Turns the text "null", which optString returns for an explicit JSON null, into "",
        // matching a missing key.
        if (JSONObject.NULL.toString().equals(jsAbParamsInfo.abParams)) {
            jsAbParamsInfo.abParams = "";
        }
    }

    /**
     * Creates a JSONObject when given null and otherwise adds to the caller's object.
     */
    private static JSONObject writeToJson(JsAbParamsInfo jsAbParamsInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // An empty or null abParams is left out, so the returned object may have no keys at all.
        if (jsAbParamsInfo.abParams != null && !jsAbParamsInfo.abParams.equals("")) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 79), jsAbParamsInfo.abParams);
        }
        return jsonObject;
    }
}
