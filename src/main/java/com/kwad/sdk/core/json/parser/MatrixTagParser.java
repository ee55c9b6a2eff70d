/*
 * Converts AdMatrixInfo.MatrixTag, which holds a style id, a type string and a hide flag, to and
 * from JSON. Parsing reads through org.json opt getters into the existing model. Serializing
 * writes only values that differ from those getters' defaults, so a round trip restores omitted
 * fields to 0, "" or false.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class MatrixTagParser implements JsonConverter {
    private static void fillMatrixTag(AdMatrixInfo.MatrixTag matrixTag, JSONObject json) {
        // With null JSON the tag keeps its current values. Otherwise all three fields are
        // replaced.
        if (json == null) {
            return;
        }
        matrixTag.styleId = json.optInt(StringDecoder.decodeString(new byte[]{}, 149));
        matrixTag.type = json.optString(StringDecoder.decodeString(new byte[]{}, 155));
        // Maps a JSON null, which optString reports as "null", to an empty type.
        if (JSONObject.NULL.toString().equals(matrixTag.type)) {
            matrixTag.type = "";
        }
        // optBoolean gives false for a missing key. The strings "true" and "false" are also
        // accepted here, ignoring case.
        matrixTag.isHide = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 244));
    }

    private static JSONObject toJsonMatrixTag(AdMatrixInfo.MatrixTag matrixTag, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int styleId = matrixTag.styleId;
        if (styleId != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 182), styleId);
        }
        String type = matrixTag.type;
        if (type != null && !type.equals("")) {
            JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[]{}, 207), matrixTag.type);
        }
        boolean isHide = matrixTag.isHide;
        // Only true is written. False is the optBoolean default, so leaving it out does not change
        // a later parse.
        if (isHide) {
            JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[]{}, 148), isHide);
        }
        return json;
    }

    /**
     * Throws ClassCastException unless the model is an AdMatrixInfo.MatrixTag.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillMatrixTag((AdMatrixInfo.MatrixTag) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonMatrixTag((AdMatrixInfo.MatrixTag) jsonModel, json);
    }
}
