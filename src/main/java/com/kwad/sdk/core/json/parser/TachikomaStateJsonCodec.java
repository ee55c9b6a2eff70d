/*
 * Converts the two fields of TachikomaState, a boolean and an int type. parseJson falls back to
 * false and 0 for missing keys, and toJson leaves out those same defaults. A state with enabled
 * false and type 0 therefore becomes an empty object, or leaves a passed-in object unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import guard.runtime.text.codec.internal.EncodedStrings;

import org.json.JSONObject;

public final class TachikomaStateJsonCodec implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        TachikomaState fields = (TachikomaState) model;
        if (json == null) {
            return;
        }
        fields.enabled = json.optBoolean(EncodedStrings.decode(new byte[]{}, 171));
        // A missing or non-numeric type reads as 0, the same value toJson treats as unset.
        fields.type = json.optInt(EncodedStrings.decode(new byte[]{}, 57));
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        TachikomaState tachikomaState = (TachikomaState) object;
        JSONObject jsonObject = json;
        if (json == null) {
            jsonObject = new JSONObject();
        }
        if (tachikomaState.enabled) {
            JsonUtils.putValue(jsonObject, EncodedStrings.decode(new byte[]{}, 9), tachikomaState.enabled);
        }
        if (tachikomaState.type != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 125), tachikomaState.type);
        }
        return jsonObject;
    }
}
