/*
 * Serialises TachikomaViewState, which holds an int state and an enabled flag, to and from JSON
 * through static helpers behind the JsonConverter methods. The defaults, state 0 and enabled
 * false, are dropped on write. They come back on read because the opt getters return them for
 * absent keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaViewState;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.ByteStringDecoder;

import app.codec.strings.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class TachikomaViewParser
implements JsonConverter {
    /**
     * A null source leaves both fields as they were.
     */
    private static void parseFields(TachikomaViewState tachikomaViewState, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        tachikomaViewState.state = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 210));
        // With no fallback, optBoolean yields false when the key is absent or its value cannot be
        // read as a boolean.
        tachikomaViewState.enabled = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 70));
    }

    private static JSONObject buildJson(TachikomaViewState tachikomaViewState, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // For example, state=2 with enabled=false writes only the state key.
        if (tachikomaViewState.state != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 80), tachikomaViewState.state);
        }
        if (tachikomaViewState.enabled) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 51), tachikomaViewState.enabled);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not a TachikomaViewState.
        TachikomaViewParser.parseFields((TachikomaViewState)jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return TachikomaViewParser.buildJson((TachikomaViewState)jsonModel, jSONObject);
    }
}
