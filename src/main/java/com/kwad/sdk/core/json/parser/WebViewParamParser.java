/*
 * Serialises WebViewParamHandler.WebViewParam to and from JSON for the JsonConverter interface. It
 * covers a flag, a text payload, an integer code and a nested TemplateMeta. parseJson and toJson
 * cast the model and forward it to parseFields and buildJson, with every key produced by
 * StringDecoder.decodeString. Reading applies org.json opt defaults. Writing drops false, empty
 * and zero values but always hands templateMeta to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.api.model.TemplateMeta;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class WebViewParamParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The fully qualified cast throws ClassCastException unless the model is a WebViewParam.
        parseFields((com.kwad.components.core.webview.jshandler.WebViewParamHandler.WebViewParam) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((com.kwad.components.core.webview.jshandler.WebViewParamHandler.WebViewParam) model, json);
    }

    private static void parseFields(com.kwad.components.core.webview.jshandler.WebViewParamHandler.WebViewParam webviewparam, JSONObject json) {
        if (null == json) {
            return;
        }

        // optBoolean yields false when the key is missing or its value cannot be read as a
        // boolean, so enabled stays false unless the source sets it.
        webviewparam.enabled = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 33));

        // optString turns a JSON null into the text "null", and this check resets that text to an
        // empty string.
        webviewparam.data = json.optString(StringDecoder.decodeString(new byte[]{}, 2));
        if (JSONObject.NULL.toString().equals(webviewparam.data)) {
            webviewparam.data = "";
        }

        webviewparam.code = json.optInt(app.codec.strings.encoded.decoder.StringDecoder.decodeString(new byte[]{}, 157));

        // templateMeta is always replaced with a new instance, even when the sub-object is absent,
        // so it is non-null after parsing a non-null source.
        webviewparam.templateMeta = new TemplateMeta();
        webviewparam.templateMeta.parseJson(json.optJSONObject(StringDecoder.decodeString(new byte[]{}, 240)));

    }

    private static JSONObject buildJson(com.kwad.components.core.webview.jshandler.WebViewParamHandler.WebViewParam webviewparam, JSONObject json) {
        if (null == json) {
            json = new JSONObject();
        }

        // Only true is written, because false is what a reader gets for an absent key. In the same
        // way, an empty data string and a code of 0 are left out.
        if (webviewparam.enabled) {
            JsonUtils.putValue(json,app.codec.strings.encoded.decoder.StringDecoder.decodeString(new byte[]{}, 61), webviewparam.enabled);
        }
        if (webviewparam.data != null && !webviewparam.data.equals("")) {
            JsonUtils.putValue(json,StringDecoder.decodeString(new byte[]{}, 30), webviewparam.data);
        }
        if (webviewparam.code != 0) {
            JsonUtils.putValue(json,app.codec.strings.encoded.decoder.StringDecoder.decodeString(new byte[]{}, 32), webviewparam.code);
        }

        JsonUtils.putModel(json,StringDecoder.decodeString(new byte[]{}, 113), webviewparam.templateMeta);
        return json;
    }
}
