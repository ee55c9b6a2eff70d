/*
 * Moves the templateId string of BaseParams into and out of JSON. Parsing turns a missing key or a
 * JSON null into "". Serializing skips a null or empty id, so both cases come back from a round
 * trip as an empty string rather than null.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.BaseParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import guard.runtime.text.codec.internal.EncodedStrings;

import org.json.JSONObject;

public final class TemplateJsonCodec implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        BaseParams fields = (BaseParams) model;
        // A null source returns at once, so templateId keeps any value set earlier.
        if (json == null) {
            return;
        }
        fields.templateId = json.optString(StringDecoder.decodeString(new byte[]{}, 52));
        if (JSONObject.NULL.toString().equals(fields.templateId)) {
            fields.templateId = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        BaseParams baseParams = (BaseParams) object;
        JSONObject jsonObject = json;
        if (json == null) {
            jsonObject = new JSONObject();
        }
        // The null check comes first so that equals is never called on a null id.
        if (baseParams.templateId != null && !baseParams.templateId.equals("")) {
            JsonUtils.putValue(jsonObject, EncodedStrings.decode(new byte[]{}, 184), baseParams.templateId);
        }
        return jsonObject;
    }
}
