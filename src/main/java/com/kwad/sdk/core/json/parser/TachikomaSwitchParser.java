/*
 * Reads and writes the one boolean switchOn of a TachikomaSwitchData through a JSONObject, casting
 * the model in each interface method.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaSwitchData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonHelper;
import com.mv.bl.StringDecoder;

import app.codec.strings.StringCodec;

import org.json.JSONObject;

public final class TachikomaSwitchParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((TachikomaSwitchData) model, json);
    }

    @Override
    public final JSONObject buildJson(JsonModel model, JSONObject json) {
        return toJson((TachikomaSwitchData) model, json);
    }

    private static void parseFields(TachikomaSwitchData data, JSONObject json) {
        // Returns early on null, leaving switchOn at its current value.
        if (json == null) {
            return;
        }
        // A missing or non-boolean value yields false.
        data.switchOn = json.optBoolean(StringCodec.decode(new byte[]{}, 124));
    }

    private static JSONObject toJson(TachikomaSwitchData data, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // False is never written; building from a model with switchOn false returns the given
        // object unchanged, or an empty new one.
        if (data.switchOn) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 246), data.switchOn);
        }
        return json;
    }
}
