/*
 * Converts a dynamic ad style, whose only content here is a nested slide object, between
 * AdMatrixInfo.DynamicAdStyleInfo and a JSONObject. Parsing hands the nested JSON object to the
 * slide model's own parseJson. Serialising hands the slide model to JsonUtils.putModel under a
 * decoded key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringCodec;

import app.codec.strings.decoding.util.StringDecoder;

import org.json.JSONObject;

public final class DynamicAdStyleJsonConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson((AdMatrixInfo.DynamicAdStyleInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((AdMatrixInfo.DynamicAdStyleInfo) model, jsonObject);
    }

    private static void parseJson(AdMatrixInfo.DynamicAdStyleInfo dynamicAdStyleInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            // A new SlideInfo replaces any existing one on every parse with a non-null jsonObject.
            // optJSONObject passes null to it when the key is absent or not an object.
            dynamicAdStyleInfo.slideInfo = new AdMatrixInfo.SlideInfo();
            dynamicAdStyleInfo.slideInfo.parseJson(jsonObject.optJSONObject(StringCodec.decode(new byte[]{}, 238)));
        }
    }

    private static JSONObject toJson(AdMatrixInfo.DynamicAdStyleInfo dynamicAdStyleInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Unlike the scalar converters, this put has no default-value check. Whether a null
        // slideInfo is written is decided inside putModel.
        JsonUtils.putModel(jsonObject, StringDecoder.decodeString(new byte[]{}, 142), dynamicAdStyleInfo.slideInfo);
        return jsonObject;
    }
}
