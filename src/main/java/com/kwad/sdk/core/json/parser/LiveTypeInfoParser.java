/*
 * Maps the single actionbarCardType integer of AdInfo.AdLiveTypeInfo to and from a JSONObject. A
 * missing key reads as 0, and nothing is written when the value is 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.runtime.impl.StringDecoder;

import org.json.JSONObject;

public final class LiveTypeInfoParser implements JsonConverter {

    /**
     * A null object returns without touching actionbarCardType, so the field keeps whatever it
     * held.
     */
    private static void parseLiveTypeInfo(AdInfo.AdLiveTypeInfo adLiveTypeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adLiveTypeInfo.actionbarCardType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 172));
    }

    /**
     * Given null, a new JSONObject is created. Either way the object is returned with at most one
     * entry added.
     */
    private static JSONObject toJsonLiveTypeInfo(AdInfo.AdLiveTypeInfo adLiveTypeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int actionbarCardType = adLiveTypeInfo.actionbarCardType;
        if (actionbarCardType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 90), actionbarCardType);
        }
        return jSONObject;
    }

    /**
     * The cast throws ClassCastException for any JsonModel other than AdInfo.AdLiveTypeInfo.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseLiveTypeInfo((AdInfo.AdLiveTypeInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonLiveTypeInfo((AdInfo.AdLiveTypeInfo) jsonModel, jSONObject);
    }
}
