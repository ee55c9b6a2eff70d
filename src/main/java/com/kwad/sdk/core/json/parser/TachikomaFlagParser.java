/*
 * Converts a FlagHandler.FlagData, made of a boolean enabled and an int count, to and from a
 * JSONObject through private static helpers behind the two interface methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.webbridge.FlagHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonHelper;

import app.codec.strings.StringCodec;

import org.json.JSONObject;

public final class TachikomaFlagParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((FlagHandler.FlagData) model, json);
    }

    @Override
    public final JSONObject buildJson(JsonModel model, JSONObject json) {
        return toJson((FlagHandler.FlagData) model, json);
    }

    private static void parseFields(FlagHandler.FlagData data, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean gives false when the key is missing or its value cannot be read as a boolean.
        data.enabled = json.optBoolean(StringCodec.decode(new byte[]{}, 11));
        data.count = json.optInt(StringCodec.decode(new byte[]{}, 53));
    }

    private static JSONObject toJson(FlagHandler.FlagData data, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true is written, so false and a missing key read back the same way.
        if (data.enabled) {
            JsonHelper.putValue(json, StringCodec.decode(new byte[]{}, 97), data.enabled);
        }
        // A count of 0 is left out and parses back as 0.
        if (data.count != 0) {
            JsonHelper.putValue(json, StringCodec.decode(new byte[]{}, 113), data.count);
        }
        return json;
    }
}
