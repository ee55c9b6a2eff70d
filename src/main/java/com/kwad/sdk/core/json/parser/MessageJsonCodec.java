/*
 * Copies one string field between an ActionParams model and a JSONObject. parseJson reads it and
 * turns the text "null" into an empty string. toJson writes it back only when it is non-empty, so
 * an empty message never shows up in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.ActionParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import guard.runtime.text.codec.internal.EncodedStrings;

import org.json.JSONObject;

public final class MessageJsonCodec implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        ActionParams fields = (ActionParams) model;
        // A null source leaves the model's current message as it was.
        if (json == null) {
            return;
        }
        fields.message = json.optString(EncodedStrings.decode(new byte[]{}, 150));
        // optString returns the text "null" for a JSON null value, so a null under this key would
        // read as "null"; it is mapped to "" here, and so is a literal "null" string.
        if (JSONObject.NULL.toString().equals(fields.message)) {
            fields.message = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        ActionParams message = (ActionParams) object;
        JSONObject jsonObject = json;
        if (json == null) {
            jsonObject = new JSONObject();
        }
        if (message.message != null && !message.message.equals("")) {
            JsonUtils.putValue(jsonObject, EncodedStrings.decode(new byte[]{}, 122), message.message);
        }
        return jsonObject;
    }
}
