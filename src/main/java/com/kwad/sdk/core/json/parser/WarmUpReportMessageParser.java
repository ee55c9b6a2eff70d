/*
 * Converts a WarmUpReportMessage to and from JSON. parseJson reads a download status, a resource
 * type, four strings and a free-disk count from the object, and toJson writes them back, skipping
 * defaults. Each method first casts the model, so passing another JsonModel type throws
 * ClassCastException. When toJson gets null it builds a fresh JSONObject and returns it; otherwise
 * it adds to and returns the one passed in.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.resourceCache.model.WarmUpReportMessage;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import obfuscation.runtime.strings.codec.bytes.ByteStringDecoder;

import org.json.JSONObject;

public final class WarmUpReportMessageParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((WarmUpReportMessage) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((WarmUpReportMessage) jsonModel, jSONObject);
    }

    private static void parseFields(WarmUpReportMessage warmUpReportMessage, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Unlike the other fields, a missing downloadStatus falls back to an integer parsed from a
        // decoded string rather than 0; if that string is not a valid integer, the Integer
        // constructor throws NumberFormatException.
        warmUpReportMessage.downloadStatus = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 211), new Integer(ByteStringDecoder.decode(new byte[]{}, 204)).intValue());
        // optInt here and optLong below give 0 for a missing or non-numeric value.
        warmUpReportMessage.resourceType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 15));
        warmUpReportMessage.resourceKey = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 85));
        // A JSON null reads as the text "null" through optString and is turned into "", the same
        // value a missing key gives; the three strings below follow the same rule.
        if (JSONObject.NULL.toString().equals(warmUpReportMessage.resourceKey)) {
            warmUpReportMessage.resourceKey = "";
        }
        warmUpReportMessage.url = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 124));
        if (JSONObject.NULL.toString().equals(warmUpReportMessage.url)) {
            warmUpReportMessage.url = "";
        }
        warmUpReportMessage.localItems = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 109));
        if (JSONObject.NULL.toString().equals(warmUpReportMessage.localItems)) {
            warmUpReportMessage.localItems = "";
        }
        warmUpReportMessage.configItems = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 135));
        if (JSONObject.NULL.toString().equals(warmUpReportMessage.configItems)) {
            warmUpReportMessage.configItems = "";
        }
        warmUpReportMessage.freeDisk = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 227));
    }

    private static JSONObject writeFields(WarmUpReportMessage warmUpReportMessage, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // downloadStatus is written every time, even when 0, while each other field is left out at
        // its default of 0 or a null or empty string.
        JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 253), warmUpReportMessage.downloadStatus);
        if (warmUpReportMessage.resourceType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 199), warmUpReportMessage.resourceType);
        }
        if (!(warmUpReportMessage.resourceKey == null || warmUpReportMessage.resourceKey.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 75), warmUpReportMessage.resourceKey);
        }
        if (!(warmUpReportMessage.url == null || warmUpReportMessage.url.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 36), warmUpReportMessage.url);
        }
        if (!(warmUpReportMessage.localItems == null || warmUpReportMessage.localItems.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 77), warmUpReportMessage.localItems);
        }
        if (!(warmUpReportMessage.configItems == null || warmUpReportMessage.configItems.equals(""))) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 2), warmUpReportMessage.configItems);
        }
        // A freeDisk of 0 is omitted, and parsing such output back gives 0 again through optLong.
        if (warmUpReportMessage.freeDisk != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 109), warmUpReportMessage.freeDisk);
        }
        return jSONObject;
    }
}
