/*
 * Carries three text fields and one int code of a WebViewParams2 between the model and a
 * JSONObject. parseJson and toJson cast the model and defer to static helpers that share no state.
 * The reader overwrites each field, mapping missing or JSON-null text to an empty string; the
 * writer emits a field only when it differs from those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.WebViewParams2;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import stringguard.runtime.internal.text.codec.ByteStringDecoder;

import org.json.JSONObject;

public final class WebViewParamsConverter2 implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Passing a model of another class throws ClassCastException from this cast.
        readFromJson((WebViewParams2) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((WebViewParams2) jsonModel, jSONObject);
    }

    private static void readFromJson(WebViewParams2 webViewParams2, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        webViewParams2.primaryText = jSONObject.optString(ByteStringDecoder.decodeString(new byte[]{}, 106));
        // optString renders JSON null as the text of JSONObject.NULL, so equal results are cleared
        // to an empty string.
        if (JSONObject.NULL.toString().equals(webViewParams2.primaryText)) {
            webViewParams2.primaryText = "";
        }
        webViewParams2.secondaryText = jSONObject.optString(ByteStringDecoder.decodeString(new byte[]{}, 63));
        if (JSONObject.NULL.toString().equals(webViewParams2.secondaryText)) {
            webViewParams2.secondaryText = "";
        }
        // code becomes 0 when its key is missing or not numeric.
        webViewParams2.code = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 54));
        webViewParams2.extraText = jSONObject.optString(ByteStringDecoder.decodeString(new byte[]{}, 242));
        if (JSONObject.NULL.toString().equals(webViewParams2.extraText)) {
            webViewParams2.extraText = "";
        }
    }

    private static JSONObject writeToJson(WebViewParams2 webViewParams2, JSONObject jSONObject) {
        // Without a target, a new JSONObject is created and returned; a given one is filled in
        // place.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (webViewParams2.primaryText != null && !webViewParams2.primaryText.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 226), webViewParams2.primaryText);
        }
        if (webViewParams2.secondaryText != null && !webViewParams2.secondaryText.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 207), webViewParams2.secondaryText);
        }
        // A code of 0 is dropped, e.g. a model with only code 0 and empty texts writes an empty
        // object.
        if (webViewParams2.code != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 124), webViewParams2.code);
        }
        if (webViewParams2.extraText != null && !webViewParams2.extraText.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decodeString(new byte[]{}, 122), webViewParams2.extraText);
        }
        return jSONObject;
    }
}
