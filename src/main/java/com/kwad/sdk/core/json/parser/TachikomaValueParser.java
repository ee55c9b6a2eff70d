/*
 * Reads and writes the int flagValue of a TachikomaValueData through a JSONObject; unlike the
 * zero-skipping converters, it writes the field without checking its value.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaValueData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonHelper;
import com.mv.bl.StringDecoder;

import app.codec.strings.StringCodec;

import org.json.JSONObject;

public final class TachikomaValueParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((TachikomaValueData) model, json);
    }

    @Override
    public final JSONObject buildJson(JsonModel model, JSONObject json) {
        return toJson((TachikomaValueData) model, json);
    }

    private static void parseFields(TachikomaValueData data, JSONObject json) {
        if (json == null) {
            return;
        }
        // The fallback for a missing or non-numeric key is parsed from a decoded string on each
        // call; new Integer throws NumberFormatException if that string is not an integer.
        data.flagValue = json.optInt(StringDecoder.decode(new byte[]{}, 212), new Integer(StringCodec.decode(new byte[]{}, 75)).intValue());
    }

    private static JSONObject toJson(TachikomaValueData data, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Written with no zero check, so a flagValue of 0 still produces the key.
        JsonHelper.putValue(json, StringCodec.decode(new byte[]{}, 164), data.flagValue);
        return json;
    }
}
