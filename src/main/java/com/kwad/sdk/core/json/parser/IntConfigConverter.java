/*
 * Moves the four int values of an IntConfig to and from a JSONObject, with parseJson and toJson
 * casting the model and delegating to static helpers. Unlike the neighbouring converters, every
 * value is written, zero included, and each missing key on read falls back to a default parsed at
 * run time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.IntConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import stringguard.runtime.internal.text.codec.ByteStringDecoder;

import org.json.JSONObject;

public final class IntConfigConverter implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((IntConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((IntConfig) jsonModel, jSONObject);
    }

    private static void readFromJson(IntConfig intConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each fallback is built by parsing a decoded string with new Integer, so it is evaluated
        // on every read even when the key is present, and a non-numeric string would throw
        // NumberFormatException.
        intConfig.primaryValue = jSONObject.optInt(ByteStringDecoder.decodeString(new byte[]{}, 226), new Integer(ByteStringDecoder.decodeString(new byte[]{}, 28)).intValue());
        intConfig.secondaryValue = jSONObject.optInt(ByteStringDecoder.decodeString(new byte[]{}, 51), new Integer(StringDecoder.decodeString(new byte[]{}, 35)).intValue());
        intConfig.tertiaryValue = jSONObject.optInt(ByteStringDecoder.decodeString(new byte[]{}, 16), new Integer(StringDecoder.decodeString(new byte[]{}, 152)).intValue());
        intConfig.quaternaryValue = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 186), new Integer(ByteStringDecoder.decodeString(new byte[]{}, 142)).intValue());
    }

    private static JSONObject writeToJson(IntConfig intConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // No default check here: a value of 0 is still stored under its key.
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 152), intConfig.primaryValue);
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 87), intConfig.secondaryValue);
        JsonUtils.putValue(jSONObject, ByteStringDecoder.decodeString(new byte[]{}, 51), intConfig.tertiaryValue);
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 140), intConfig.quaternaryValue);
        return jSONObject;
    }
}
