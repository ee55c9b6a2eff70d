/*
 * Reads and writes the interactSuccess flag and closeType code of a WebCloseStatus as JSON,
 * casting the model in each entry point, so any other JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class WebCloseStatusParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((WebCloseStatus) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((WebCloseStatus) jsonModel, jSONObject);
    }

    private static void parseFields(WebCloseStatus webCloseStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean gives false and optInt gives 0 when the key is missing or its value cannot be
        // converted.
        webCloseStatus.interactSuccess = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 179));
        webCloseStatus.closeType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 68));
    }

    private static JSONObject writeFields(WebCloseStatus webCloseStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only true is written, and closeType only when nonzero, so a model at its defaults
        // produces an empty object that parses back to the same false and 0.
        if (webCloseStatus.interactSuccess) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 48), webCloseStatus.interactSuccess);
        }
        if (webCloseStatus.closeType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 223), webCloseStatus.closeType);
        }
        return jSONObject;
    }
}
