/*
 * Converts the creativeId and adStyle fields of a WebViewParams model to and from a JSONObject.
 * The interface methods cast the generic JsonModel and delegate to static helpers. Parsing fills
 * the model in place, and serializing writes both fields into the given object, or a fresh one
 * when it is null, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebViewParamsJsHandler.WebViewParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import obfuscation.runtime.strings.codec.impl.StringDecryptor;

import org.json.JSONObject;

public final class WebViewParamsJsonHandler implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        WebViewParams webViewParams = (WebViewParams) jsonModel;
        parseWebViewParams(webViewParams, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        WebViewParams webViewParams = (WebViewParams) jsonModel;
        return toWebViewParamsJson(webViewParams, jsonObject);
    }

    /**
     * A null object leaves both fields unchanged.
     */
    private static void parseWebViewParams(WebViewParams webViewParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // The fallback used for a missing key is built by parsing a decoded string into a Long
        // here and an Integer on the next line. If that text is not a valid number, the
        // constructor throws NumberFormatException. The boxed value is unboxed for optLong and
        // optInt.
        webViewParams.creativeId = jsonObject.optLong(StringDecryptor.decodeString(new byte[]{}, 202), new Long(StringDecoder.decodeString(new byte[]{}, 23)));
        webViewParams.adStyle = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 23), new Integer(StringDecoder.decodeString(new byte[]{}, 79)));
    }

    /**
     * Both fields are written on every call, zero included, so each key is always present in the
     * output.
     */
    private static JSONObject toWebViewParamsJson(WebViewParams webViewParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 17), webViewParams.creativeId);
        JsonUtils.putValue(jsonObject, StringDecryptor.decodeString(new byte[]{}, 81), webViewParams.adStyle);

        return jsonObject;
    }
}
