/*
 * Moves an AdInfo.AdMaterialInfo (materialType, videoVoice, a list of MaterialFeature entries and
 * derivativeMaterialType) to and from a JSONObject. Reading rebuilds the feature list by letting
 * each new MaterialFeature parse its own array element. Writing passes the whole list to
 * JsonUtils.putValue under one key. Null input is ignored on read and replaced by a new object on
 * write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.runtime.impl.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMaterialInfoParser implements JsonConverter {

    private static void parseMaterialInfo(AdInfo.AdMaterialInfo adMaterialInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // materialType and videoVoice fall back to values parsed from decoder results when
        // missing. new Integer throws NumberFormatException on non-numeric text. new Boolean
        // treats any text other than true (ignoring case) as false and never throws.
        adMaterialInfo.materialType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 225), new Integer(StringDecoder.decodeString(new byte[]{}, 235)).intValue());
        adMaterialInfo.videoVoice = jSONObject.optBoolean(TextDecoder.decodeString(new byte[]{}, 184), new Boolean(StringDecoder.decodeString(new byte[]{}, 124)).booleanValue());
        // The list is replaced with a new empty one before the lookup, so earlier features are
        // dropped even when the array key is missing or not an array.
        adMaterialInfo.materialFeatureList = new ArrayList();
        JSONArray featureArray = jSONObject.optJSONArray(StringDecoder.decodeString(new byte[]{}, 199));
        if (featureArray != null) {
            // One MaterialFeature is added per array slot, in order. A slot that is not an object
            // reaches parseJson as null from optJSONObject, and the feature is still added.
            for (int i = 0; i < featureArray.length(); i++) {
                AdInfo.AdMaterialInfo.MaterialFeature materialFeature = new AdInfo.AdMaterialInfo.MaterialFeature();
                materialFeature.parseJson(featureArray.optJSONObject(i));
                adMaterialInfo.materialFeatureList.add(materialFeature);
            }
        }
        adMaterialInfo.derivativeMaterialType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 165));
    }

    private static JSONObject toJsonMaterialInfo(AdInfo.AdMaterialInfo adMaterialInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // materialType, videoVoice and the feature list are written unconditionally. Only
        // derivativeMaterialType is skipped, and only when it is 0.
        JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 32), adMaterialInfo.materialType);
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 5), adMaterialInfo.videoVoice);
        JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 38), adMaterialInfo.materialFeatureList);
        int derivativeMaterialType = adMaterialInfo.derivativeMaterialType;
        if (derivativeMaterialType != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 214), derivativeMaterialType);
        }
        return jSONObject;
    }

    /**
     * The cast throws ClassCastException for any JsonModel other than AdInfo.AdMaterialInfo.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseMaterialInfo((AdInfo.AdMaterialInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonMaterialInfo((AdInfo.AdMaterialInfo) jsonModel, jSONObject);
    }
}
