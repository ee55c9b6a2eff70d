/*
 * Converts a TachikomaState's single boolean flag to and from JSON. Stateless static helpers sit
 * behind the casting public methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import protection.strings.runtime.codec.impl.StringCodec;

import org.json.JSONObject;

public final class TachikomaStateJsonParser2 implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseTachikomaState((TachikomaState) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toTachikomaStateJson((TachikomaState) jsonModel, jsonObject);
    }

    /**
     * Null input returns early and leaves the flag unchanged.
     */
    private static void parseTachikomaState(TachikomaState tachikomaState, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean returns false when the key is missing or its value is neither a boolean nor
        // the text true or false, so false is the default.
        tachikomaState.enabled = jsonObject.optBoolean(StringCodec.decodeString(new byte[0], 15));
    }

    private static JSONObject toTachikomaStateJson(TachikomaState tachikomaState, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only a true flag is written. False is omitted because optBoolean already reads an absent
        // key as false.
        if (tachikomaState.enabled) {
            JsonUtils.putValue(jsonObject, StringCodec.decodeString(new byte[0], 60), tachikomaState.enabled);
        }
        return jsonObject;
    }
}
