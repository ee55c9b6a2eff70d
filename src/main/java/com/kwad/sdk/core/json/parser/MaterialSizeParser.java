/*
 * Reads and writes the width and height of AdInfo.MaterialSize as JSON ints through the
 * JsonConverter interface. Parsing fills the model in place, and serializing adds only nonzero
 * dimensions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class MaterialSizeParser implements JsonConverter {
    private static void fillMaterialSize(AdInfo.MaterialSize materialSize, JSONObject json) {
        // A null JSON object leaves both dimensions as they were. An object that lacks one key
        // sets that dimension to 0.
        if (json == null) {
            return;
        }
        materialSize.width = json.optInt(StringDecoder.decodeString(new byte[]{}, 214));
        materialSize.height = json.optInt(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 52));
    }

    private static JSONObject toJsonMaterialSize(AdInfo.MaterialSize materialSize, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int width = materialSize.width;
        // A width of 0 is left out of the output. Because optInt returns 0 for a missing key, a
        // 0x300 size serializes to just a height and parses back to a width of 0 and a height of
        // 300.
        if (width != 0) {
            JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[]{}, 119), width);
        }
        int height = materialSize.height;
        if (height != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 164), height);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast fails with ClassCastException if the model is not an AdInfo.MaterialSize.
        fillMaterialSize((AdInfo.MaterialSize) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonMaterialSize((AdInfo.MaterialSize) jsonModel, json);
    }
}
