/*
 * Moves the single int value of a TachikomaTypeData between the model and a JSONObject, using
 * private static helpers called after a cast.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaTypeData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonHelper;
import com.mv.bl.StringDecoder;

import app.codec.strings.StringCodec;

import org.json.JSONObject;

public final class TachikomaTypeParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((TachikomaTypeData) model, json);
    }

    @Override
    public final JSONObject buildJson(JsonModel model, JSONObject json) {
        return toJson((TachikomaTypeData) model, json);
    }

    private static void parseFields(TachikomaTypeData data, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 when the key is absent or not numeric.
        data.value = json.optInt(StringDecoder.decode(new byte[]{}, 170));
    }

    private static JSONObject toJson(TachikomaTypeData data, JSONObject json) {
        // Passing null yields a fresh object.
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is omitted, so the built object holds this key only for non-zero values.
        if (data.value != 0) {
            JsonHelper.putValue(json, StringCodec.decode(new byte[]{}, 70), data.value);
        }
        return json;
    }
}
