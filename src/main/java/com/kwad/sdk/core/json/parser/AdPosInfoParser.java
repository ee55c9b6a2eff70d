/*
 * Copies an AdPosInfo to and from a JSONObject. parseJson reads six fields with opt getters, so a
 * missing key yields 0 or false, except duration and showCount, which fall back to defaults parsed
 * from decoded strings. toJson writes into the given object or a new one. It skips posId, type,
 * enabled and priority when they are zero or false, but it always writes duration and showCount.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdPosInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import app.codec.strings.text.decode.TextDecoder;

import org.json.JSONObject;

public final class AdPosInfoParser implements JsonConverter {

    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        // The cast throws ClassCastException if any other JsonModel is passed, so this converter
        // must only be paired with AdPosInfo.
        fillFromJson((AdPosInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        return buildJson((AdPosInfo) jsonModel, jsonObject);
    }

    private static void fillFromJson(final AdPosInfo adPosInfo, final JSONObject jsonObject) {
        // A null source returns early and leaves every field of the model as it was, rather than
        // resetting it.
        if (jsonObject == null) {
            return;
        }
        adPosInfo.posId = jsonObject.optLong(StringDecoder.decodeString(new byte[]{}, 141));
        adPosInfo.type = jsonObject.optInt(TextDecoder.decodeString(new byte[]{}, 69));
        adPosInfo.enabled = jsonObject.optBoolean(TextDecoder.decodeString(new byte[]{}, 209));
        // The fallback is built on every call by parsing a decoded string with new Long. The
        // argument is evaluated before optLong runs, so a non-numeric string would throw
        // NumberFormatException even when the key is present.
        adPosInfo.duration = jsonObject.optLong(StringDecoder.decodeString(new byte[]{}, 62), new Long(TextDecoder.decodeString(new byte[]{}, 170)).longValue());
        adPosInfo.priority = jsonObject.optInt(TextDecoder.decodeString(new byte[]{}, 118));
        adPosInfo.showCount = jsonObject.optInt(TextDecoder.decodeString(new byte[]{}, 140), new Integer(StringDecoder.decodeString(new byte[]{}, 230)).intValue());
    }

    private static JSONObject buildJson(final AdPosInfo adPosInfo, JSONObject jsonObject) {
        // Passing an existing object merges into it, and only keys for the fields written below
        // are overwritten.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (adPosInfo.posId != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 74), adPosInfo.posId);
        }
        if (adPosInfo.type != 0) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeString(new byte[]{}, 216), adPosInfo.type);
        }
        if (adPosInfo.enabled) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 166), adPosInfo.enabled);
        }
        // Unlike the guarded fields around it, duration and showCount have no zero check, so a
        // value of 0 is still emitted.
        JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 137), adPosInfo.duration);
        if (adPosInfo.priority != 0) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeString(new byte[]{}, 1), adPosInfo.priority);
        }
        JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 19), adPosInfo.showCount);
        return jsonObject;
    }
}
