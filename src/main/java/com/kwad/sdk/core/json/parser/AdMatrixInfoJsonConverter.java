/*
 * Maps an AdMatrixInfo model to and from a JSONObject through the JsonConverter interface:
 * readJson casts the model and fills its fields, and writeJson casts it and copies them back out.
 * Reading builds fresh nested Styles and AdDataV2 objects that parse their own sub-objects, plus a
 * tag list filled from a JSON array. Writing hands the nested models and the list to JsonUtils.
 * Each field key comes from StringDecoder at the time of the call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.JsonParsable;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMatrixInfoJsonConverter implements JsonConverter {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException if the caller passes any other JsonModel type.
        parseFields((AdMatrixInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdMatrixInfo) jsonModel, jsonObject);
    }

    private static void parseFields(AdMatrixInfo adMatrixInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            // The nested objects are created even when their sub-object is absent, so styles and
            // adDataV2 are non-null after any non-null input; what parseJson does with a null
            // argument is up to those classes.
            adMatrixInfo.styles = new AdMatrixInfo.Styles();
            adMatrixInfo.styles.parseJson(jsonObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 71)));
            adMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
            adMatrixInfo.adDataV2.parseJson(jsonObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 201)));
            // A new list replaces any earlier tags, and a missing array leaves it empty rather
            // than null.
            adMatrixInfo.tag = new ArrayList();
            JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decodeString(new byte[]{}, 198));
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JsonParsable matrixTag = new AdMatrixInfo.MatrixTag();
                    // optJSONObject returns null for an element that is not an object, and that
                    // null is passed to the tag's own parseJson; each element still adds one
                    // entry, so an array of 3 items yields 3 tags.
                    matrixTag.parseJson(jsonArray.optJSONObject(i));
                    ((List) adMatrixInfo.tag).add(matrixTag);
                }
            }
        }
    }

    private static JSONObject writeFields(AdMatrixInfo adMatrixInfo, JSONObject jsonObject) {
        // A null target makes the method allocate its own object, so callers must use the returned
        // value.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putModel(jsonObject, StringDecoder.decodeString(new byte[]{}, 176), adMatrixInfo.styles);
        JsonUtils.putModel(jsonObject, StringDecoder.decodeString(new byte[]{}, 116), adMatrixInfo.adDataV2);
        JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 205), adMatrixInfo.tag);
        return jsonObject;
    }
}
