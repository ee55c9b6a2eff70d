/*
 * Converts TachikomaActionInfo, with two text fields and two integer types, between model fields
 * and a JSONObject. The JsonConverter methods cast the model, so any other JsonModel type throws
 * ClassCastException. Reading replaces the string form of JSONObject.NULL with "", and writing
 * drops empty text and zero integers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaActionInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.decode.impl.StringDecoder;

import org.json.JSONObject;

public final class TachikomaActionJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonobject) {
        readTachikoma((TachikomaActionInfo) jsonModel, jsonobject);
    }
    
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonobject) {
        return writeTachikoma((TachikomaActionInfo) jsonModel, jsonobject);

    }

    /**
     * A null object leaves the model untouched; otherwise all four fields are reassigned, and a
     * missing key gives "" for text and 0 for integers.
     */
    private static void readTachikoma(TachikomaActionInfo tachikomaActionInfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        tachikomaActionInfo.actionKey = jsonobject.optString(StringDecoder.decodeString(new byte[] {  }, 31));
        // Stores "" in place of the text "null", so the non-empty test in writeTachikoma skips
        // this key rather than writing that text.
        if (JSONObject.NULL.toString().equals(tachikomaActionInfo.actionKey)) {
            tachikomaActionInfo.actionKey = "";
        }
        tachikomaActionInfo.actionType = jsonobject.optInt(TextDecoder.decode(new byte[] {  }, 67));
        tachikomaActionInfo.actionSubType = jsonobject.optInt(StringDecoder.decodeString(new byte[] {  }, 154));
        tachikomaActionInfo.actionExtra = jsonobject.optString(StringDecoder.decodeString(new byte[] {  }, 26));
        if (JSONObject.NULL.toString().equals(tachikomaActionInfo.actionExtra)) {
            tachikomaActionInfo.actionExtra = "";
        }
    }

    /**
     * Returns the passed object with entries added, or a new one when it is null; for example,
     * actionType 3 and actionSubType 0 with empty text give one entry, for actionType.
     */
    private static JSONObject writeTachikoma(TachikomaActionInfo tachikomaActionInfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        if (tachikomaActionInfo.actionKey != null && !tachikomaActionInfo.actionKey.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecoder.decodeString(new byte[] {  }, 219), tachikomaActionInfo.actionKey);
        }
        if (tachikomaActionInfo.actionType != 0) {
            JsonUtils.putValue(jsonobject, TextDecoder.decode(new byte[] {  }, 20), tachikomaActionInfo.actionType);
        }
        if (tachikomaActionInfo.actionSubType != 0) {
            JsonUtils.putValue(jsonobject, StringDecoder.decodeString(new byte[] {  }, 93), tachikomaActionInfo.actionSubType);
        }
        if (tachikomaActionInfo.actionExtra != null && !tachikomaActionInfo.actionExtra.equals("")) {
            JsonUtils.putValue(jsonobject, TextDecoder.decode(new byte[] {  }, 58), tachikomaActionInfo.actionExtra);
        }
        return jsonobject;
    }
}
