/*
 * Reads and writes the single integer code of a TachikomaInfo, casting the generic model in
 * parseJson and toJson and passing it to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class TachikomaInfoParser2 implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseTachikomaInfo((TachikomaInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeTachikomaInfo((TachikomaInfo) jsonModel, jSONObject);
    }

    private static void parseTachikomaInfo(TachikomaInfo tachikomaInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt falls back to 0 for a missing or non-numeric value, which sets code to 0 rather
        // than keeping an earlier value.
        tachikomaInfo.code = jSONObject.optInt(TextDecoder.decodeText(new byte[]{}, 133));
    }

    private static JSONObject writeTachikomaInfo(TachikomaInfo tachikomaInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A code of 0 is not written, so a model with code 0 returns the caller's object unchanged
        // or a new empty one.
        if (tachikomaInfo.code != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 33), tachikomaInfo.code);
        }
        return jSONObject;
    }
}
