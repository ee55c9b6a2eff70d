/*
 * Reads and writes the single integer value of a TachikomaState through an org.json object. The
 * public overrides cast the JsonModel and delegate to the private static methods.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.decode.impl.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaStateJsonParser implements JsonConverter {
    private static void fromJson(TachikomaState state, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric key sets value to 0; a null object leaves value as it was.
        state.value = json.optInt(StringDecoder.decodeString(new byte[]{}, 132));
    }

    private static JSONObject toJson(TachikomaState state, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A value of 0 is not written, so a target object passed in stays unchanged; 2 would be
        // added as an integer entry.
        if (state.value != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 218), state.value);
        }
        return json;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject json) {
        fromJson((TachikomaState) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((TachikomaState) jsonModel, json);
    }
}
