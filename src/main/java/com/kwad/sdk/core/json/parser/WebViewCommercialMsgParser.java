/*
 * Converts a WebViewCommercialMsg to and from JSON, covering five strings, two nested JSON objects
 * and a double rate. parseJson copies values from the given object into the model and leaves the
 * model untouched when the object is null. toJson writes non-default values into the given object,
 * or into a new one when passed null, and returns it. Both cast the model, so another JsonModel
 * type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.WebViewCommercialMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import obfuscation.runtime.strings.codec.bytes.ByteStringDecoder;

import org.json.JSONObject;

public final class WebViewCommercialMsgParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((WebViewCommercialMsg) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((WebViewCommercialMsg) jsonModel, jSONObject);
    }

    private static void parseFields(WebViewCommercialMsg webViewCommercialMsg, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        webViewCommercialMsg.category = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 206));
        // optString returns "" for a missing key and the text "null" for a JSON null; this check
        // folds the latter into "" too, and the other string fields repeat it.
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.category)) {
            webViewCommercialMsg.category = "";
        }
        webViewCommercialMsg.tag = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 64));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.tag)) {
            webViewCommercialMsg.tag = "";
        }
        webViewCommercialMsg.primaryKey = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 80));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.primaryKey)) {
            webViewCommercialMsg.primaryKey = "";
        }
        // optJSONObject returns null when the key is missing or holds something other than an
        // object, so msg and extraParam may be null after parsing.
        webViewCommercialMsg.msg = jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 145));
        webViewCommercialMsg.extraParam = jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 175));
        webViewCommercialMsg.eventId = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 152));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.eventId)) {
            webViewCommercialMsg.eventId = "";
        }
        // optDouble gives NaN, not 0, for a missing or non-numeric value.
        webViewCommercialMsg.rate = jSONObject.optDouble(StringDecoder.decodeString(new byte[]{}, 173));
        webViewCommercialMsg.suffixRatio = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 84));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.suffixRatio)) {
            webViewCommercialMsg.suffixRatio = "";
        }
    }

    private static JSONObject writeFields(WebViewCommercialMsg webViewCommercialMsg, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and "" strings are omitted, and a later parse turns the missing key back into "".
        if (!(webViewCommercialMsg.category == null || webViewCommercialMsg.category.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 106), webViewCommercialMsg.category);
        }
        if (!(webViewCommercialMsg.tag == null || webViewCommercialMsg.tag.equals(""))) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 231), webViewCommercialMsg.tag);
        }
        if (!(webViewCommercialMsg.primaryKey == null || webViewCommercialMsg.primaryKey.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 37), webViewCommercialMsg.primaryKey);
        }
        // msg and extraParam go to putValue with no null or empty check, unlike the other fields,
        // so the result for a null value depends on JsonUtils.putValue.
        JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 182), webViewCommercialMsg.msg);
        JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 141), webViewCommercialMsg.extraParam);
        if (!(webViewCommercialMsg.eventId == null || webViewCommercialMsg.eventId.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 245), webViewCommercialMsg.eventId);
        }
        // Only an exact 0.0 is skipped; NaN compares unequal to 0.0, so a rate that parsed as NaN
        // passes this check and reaches putValue.
        if (webViewCommercialMsg.rate != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 66), webViewCommercialMsg.rate);
        }
        if (!(webViewCommercialMsg.suffixRatio == null || webViewCommercialMsg.suffixRatio.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 179), webViewCommercialMsg.suffixRatio);
        }
        return jSONObject;
    }
}
