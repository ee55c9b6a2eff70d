/*
 * Copies the single int state of a TachikomaInfo between the model and a JSONObject, through the
 * JsonConverter casts and two static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringCodec;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class TachikomaInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((TachikomaInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((TachikomaInfo) jsonModel, jsonObject);
    }

    private static void fillFromJson(TachikomaInfo tachikomaInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            // optInt yields 0 when the key is missing, the same value that writeToJson treats as
            // unset.
            tachikomaInfo.state = jsonObject.optInt(StringDecoder.decodeString(new byte[0], 112));
        }
    }

    /**
     * When no object is given a new one is created, so callers always get a non-null result, even
     * if state is 0 and nothing is added.
     */
    private static JSONObject writeToJson(TachikomaInfo tachikomaInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (tachikomaInfo.state != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[0], 171), tachikomaInfo.state);
        }
        return jsonObject;
    }
}
