/*
 * Carries one text field of a TachikomaTextModel to and from a JSONObject, with parseJson and
 * toJson casting the model and delegating. Reading turns a JSON null into an empty string, and
 * writing skips null or empty text, so neither case produces an entry.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaTextModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.runtime.internal.StringDecoder;

import org.json.JSONObject;

public final class TachikomaTextJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) { readFields((TachikomaTextModel) jsonModel, jSONObject); }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) { return writeFields((TachikomaTextModel) jsonModel, jSONObject); }
    
    private static void readFields(final TachikomaTextModel tachikomaTextModel, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString returns "" when the key is absent.
        tachikomaTextModel.text = jsonObject.optString(StringDecoder.decode(new byte[]{}, 232));
        // optString returns a JSON null value as the string form of JSONObject.NULL; this swaps it
        // for "" so callers never see that literal text.
        if (JSONObject.NULL.toString().equals(tachikomaTextModel.text)) {
            tachikomaTextModel.text = "";
        }
    }
    
    private static JSONObject writeFields(final TachikomaTextModel tachikomaTextModel, final JSONObject jsonObject) {
        final JSONObject jSONObject = jsonObject;
        JSONObject putValue = jSONObject;
        if (jSONObject == null) {
            putValue = new JSONObject();
        }
        // Null and "" are both skipped, so an empty text leaves no key.
        if (tachikomaTextModel.text != null && !tachikomaTextModel.text.equals("")) {
            JsonUtils.putValue(putValue, StringDecoder.decode(new byte[]{}, 248), tachikomaTextModel.text);
        }
        return putValue;
    }
}
