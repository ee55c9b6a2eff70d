/*
 * Serializes AdMatrixInfo.TemplateData, two long timing values plus a data string, to and from
 * JSON. The JsonConverter methods cast the model and call static helpers that share the same
 * defaults: 0 for absent numbers and an empty string for an absent or null data value. On write,
 * those default values are left out of the object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import guard.strings.runtime.codec.impl.BytesDecoder;

import org.json.JSONObject;

public final class TemplateDataParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseTemplateData((AdMatrixInfo.TemplateData)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toTemplateDataJson((AdMatrixInfo.TemplateData)jsonModel, jsonObject);
    }

    private static void parseTemplateData(
            AdMatrixInfo.TemplateData templateData, JSONObject templateDataJson) {
        if (templateDataJson == null) {
            return;
        }
        // optLong returns 0 when the key is missing or cannot be read as a number, so an explicit
        // 0 and an absent key parse alike.
        templateData.templateShowTime = templateDataJson.optLong(BytesDecoder.decode(new byte[]{}, 118));
        templateData.templateDelayTime = templateDataJson.optLong(BytesDecoder.decode(new byte[]{}, 144));
        templateData.data = templateDataJson.optString(BytesDecoder.decode(new byte[]{}, 228));
        // A literal null string, which optString returns for a JSON null, is normalized to empty
        // so callers only need to test for empty.
        if (JSONObject.NULL.toString().equals(templateData.data)) {
            templateData.data = "";
        }
    }

    private static JSONObject toTemplateDataJson(
            AdMatrixInfo.TemplateData templateData, JSONObject templateDataJson) {
        if (templateDataJson == null) {
            templateDataJson = new JSONObject();
        }
        // A zero time is treated as unset and omitted, and the reader's 0 default restores it.
        if (templateData.templateShowTime != 0) {
            JsonUtils.putValue(templateDataJson, BytesDecoder.decode(new byte[]{}, 8), templateData.templateShowTime);
        }
        if (templateData.templateDelayTime != 0) {
            JsonUtils.putValue(templateDataJson, StringDecoder.decodeString(new byte[]{}, 190), templateData.templateDelayTime);
        }
        if (templateData.data != null && !templateData.data.equals("")) {
            JsonUtils.putValue(templateDataJson, BytesDecoder.decode(new byte[]{}, 195), templateData.data);
        }
        return templateDataJson;
    }
}
