/*
 * Converts a TkSoundState to and from JSON through its one enabled flag, writing the flag only
 * when it is true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TkSoundState;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import app.codec.strings.runtime.text.TextDecoder;

import org.json.JSONObject;

public final class TachikomaStateParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((TkSoundState) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((TkSoundState) jsonModel, jSONObject);
    }

    private static void parseFields(TkSoundState tkSoundState, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optBoolean returns false when the key is missing or the value is not a boolean or
            // boolean string, so enabled is always reset on a non-null input.
            tkSoundState.enabled = jSONObject.optBoolean(TextDecoder.decodeString(new byte[0], 118));
        }
    }

    private static JSONObject writeFields(TkSoundState tkSoundState, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // False is the default and is omitted. Parsing the resulting object, which then lacks the
        // key, gives false again.
        if (tkSoundState.enabled) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[0], 167), tkSoundState.enabled);
        }
        return jSONObject;
    }
}
