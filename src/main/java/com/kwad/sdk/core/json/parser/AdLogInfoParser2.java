/*
 * Maps an AdLogExtra.Builder to and from a JSONObject through the JsonConverter interface, where
 * parseJson and toJson cast the generic model and hand it to two static helpers. Reading copies
 * each key into a builder field with org.json's opt accessors, so an absent or mistyped key yields
 * 0, false or an empty string instead of throwing. Writing skips fields holding 0, false, null or
 * an empty string, except status. It adds to the caller's object, or to a new one when none is
 * given. Every key name is produced at call time by StringCodec.decode or
 * StringDecoder.decodeString.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.adlog.AdLogExtra;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringCodec;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class AdLogInfoParser2 implements JsonConverter {
    /**
     * The cast throws ClassCastException if the model is not an AdLogExtra.Builder, and a null
     * jsonObject leaves the builder unchanged.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((AdLogExtra.Builder) jsonModel, jsonObject);
    }

    /**
     * Returns the object passed in, now holding the builder's non-default fields, or a fresh
     * JSONObject when null was passed.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((AdLogExtra.Builder) jsonModel, jsonObject);
    }

    private static void fillFromJson(AdLogExtra.Builder builder, JSONObject jsonObject) {
        if (jsonObject != null) {
            builder.actionType = jsonObject.optInt(StringCodec.decode(new byte[0], 136));
            builder.templateId = jsonObject.optString(StringDecoder.decodeString(new byte[0], 44));
            // optString turns a JSON null into the text "null", and comparing with
            // JSONObject.NULL.toString() maps that back to an empty string. A real string value
            // "null" is cleared the same way.
            if (JSONObject.NULL.toString().equals(builder.templateId)) {
                builder.templateId = "";
            }
            builder.message = jsonObject.optString(StringCodec.decode(new byte[0], 10));
            if (JSONObject.NULL.toString().equals(builder.message)) {
                builder.message = "";
            }
            builder.detail = jsonObject.optString(StringDecoder.decodeString(new byte[0], 112));
            if (JSONObject.NULL.toString().equals(builder.detail)) {
                builder.detail = "";
            }
            builder.extra = jsonObject.optString(StringDecoder.decodeString(new byte[0], 208));
            if (JSONObject.NULL.toString().equals(builder.extra)) {
                builder.extra = "";
            }
            // Unlike the other ints, status falls back to a value parsed from a decoded string,
            // rather than optInt's built-in 0, when the key is absent or not numeric.
            builder.status = jsonObject.optInt(StringDecoder.decodeString(new byte[0], 213), new Integer(StringCodec.decode(new byte[0], 42)).intValue());
            builder.position = jsonObject.optInt(StringCodec.decode(new byte[0], 230));
            builder.count = jsonObject.optInt(StringCodec.decode(new byte[0], 234));
            builder.index = jsonObject.optInt(StringCodec.decode(new byte[0], 176));
            builder.duration = jsonObject.optInt(StringCodec.decode(new byte[0], 237));
            // optBoolean gives false when the key is missing.
            builder.enabled = jsonObject.optBoolean(StringCodec.decode(new byte[0], 66));
            builder.label = jsonObject.optString(StringCodec.decode(new byte[0], 220));
            if (JSONObject.NULL.toString().equals(builder.label)) {
                builder.label = "";
            }
            builder.retryCount = jsonObject.optInt(StringCodec.decode(new byte[0], 213));
            builder.errorCode = jsonObject.optInt(StringCodec.decode(new byte[0], 164));
            builder.resultCode = jsonObject.optInt(StringDecoder.decodeString(new byte[0], 145));
        }
    }

    /**
     * Fields that are nonzero, non-empty or true are added one by one in a fixed order, so a
     * builder left at its defaults adds only the status entry.
     */
    private static JSONObject writeToJson(AdLogExtra.Builder builder, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (builder.actionType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[0], 85), builder.actionType);
        }
        // The null check comes first, so an unset string is skipped without a NullPointerException
        // from equals.
        if (builder.templateId != null && !builder.templateId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[0], 148), builder.templateId);
        }
        if (builder.message != null && !builder.message.equals("")) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[0], 36), builder.message);
        }
        if (builder.detail != null && !builder.detail.equals("")) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[0], 254), builder.detail);
        }
        if (builder.extra != null && !builder.extra.equals("")) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[0], 98), builder.extra);
        }
        // status is written without a condition, so a zero status still appears in the output.
        JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[0], 221), builder.status);
        if (builder.position != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[0], 236), builder.position);
        }
        if (builder.count != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[0], 24), builder.count);
        }
        if (builder.index != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[0], 46), builder.index);
        }
        if (builder.duration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[0], 120), builder.duration);
        }
        // enabled is written only when true; false is left out, just like a zero int.
        if (builder.enabled) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[0], 213), builder.enabled);
        }
        if (builder.label != null && !builder.label.equals("")) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[0], 85), builder.label);
        }
        if (builder.retryCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[0], 86), builder.retryCount);
        }
        if (builder.errorCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[0], 82), builder.errorCode);
        }
        if (builder.resultCode != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[0], 206), builder.resultCode);
        }
        return jsonObject;
    }
}
