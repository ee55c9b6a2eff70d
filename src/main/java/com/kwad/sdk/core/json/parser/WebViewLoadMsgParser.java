/*
 * Converts a WebViewLoadMsg to and from a JSONObject: a URL, an integer state, and strings for
 * interval, fail reason and cost time. parseJson overwrites each of these fields from the object
 * and does nothing when the object is null. toJson adds every non-default field to the given
 * object, or to a new one when given null, and returns it. Each entry point casts the model and
 * throws ClassCastException for any other JsonModel type.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import obfuscation.runtime.strings.codec.bytes.ByteStringDecoder;

import org.json.JSONObject;

public final class WebViewLoadMsgParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((WebViewLoadMsg) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((WebViewLoadMsg) jsonModel, jSONObject);
    }

    private static void parseFields(WebViewLoadMsg webViewLoadMsg, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        webViewLoadMsg.url = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 20));
        // A JSON null arrives from optString as the text "null" and is set to "", matching what a
        // missing key yields.
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.url)) {
            webViewLoadMsg.url = "";
        }
        // optInt gives 0 when the state is missing or not numeric, which is the value toJson
        // omits.
        webViewLoadMsg.state = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 199));
        webViewLoadMsg.interval = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 109));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.interval)) {
            webViewLoadMsg.interval = "";
        }
        webViewLoadMsg.failReason = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 204));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.failReason)) {
            webViewLoadMsg.failReason = "";
        }
        // interval and costTime are kept as strings, so a numeric JSON value arrives in its text
        // form through optString.
        webViewLoadMsg.costTime = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 0));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.costTime)) {
            webViewLoadMsg.costTime = "";
        }
    }

    private static JSONObject writeFields(WebViewLoadMsg webViewLoadMsg, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (!(webViewLoadMsg.url == null || webViewLoadMsg.url.equals(""))) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 111), webViewLoadMsg.url);
        }
        // A state of 0 and null or empty strings are not written, so reading such output back
        // restores the same defaults.
        if (webViewLoadMsg.state != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 179), webViewLoadMsg.state);
        }
        if (!(webViewLoadMsg.interval == null || webViewLoadMsg.interval.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 163), webViewLoadMsg.interval);
        }
        if (!(webViewLoadMsg.failReason == null || webViewLoadMsg.failReason.equals(""))) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 255), webViewLoadMsg.failReason);
        }
        if (!(webViewLoadMsg.costTime == null || webViewLoadMsg.costTime.equals(""))) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 146), webViewLoadMsg.costTime);
        }
        return jSONObject;
    }
}
