/*
 * Converts an AdStyleInfo to and from a JSONObject, with the JsonConverter methods casting the
 * model and delegating to private static helpers. Reading builds five fresh nested models, each
 * parsing its own sub-object, then reads one string and one boolean. Writing puts the nested
 * models into the given or a new object, adds the string only when it is non-empty and adds the
 * boolean only when it is true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.mv.bl.StringDecoder;

import app.codec.strings.TextDecoder;

import org.json.JSONObject;

public final class AdStyleParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseStyleInfo((AdStyleInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toStyleInfoJson((AdStyleInfo) jsonModel, jSONObject);
    }

    private static void parseStyleInfo(AdStyleInfo adStyleInfo, JSONObject jSONObject) {
        // With a null object the existing nested models and fields are left untouched.
        if (jSONObject == null) {
            return;
        }
        // Each nested model is replaced on every parse; optJSONObject hands it null when its key
        // is missing or does not hold an object.
        adStyleInfo.playDetailInfo = new AdStyleInfo.PlayDetailInfo();
        adStyleInfo.playDetailInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 3)));
        adStyleInfo.playEndInfo = new AdStyleInfo.PlayEndInfo();
        adStyleInfo.playEndInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decode(new byte[]{}, 11)));
        adStyleInfo.feedAdInfo = new AdStyleInfo.FeedAdInfo();
        adStyleInfo.feedAdInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 116)));
        adStyleInfo.adBrowseInfo = new AdStyleInfo.AdBrowseInfo();
        adStyleInfo.adBrowseInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 179)));
        adStyleInfo.extraDisplayInfo = new AdStyleInfo.ExtraDisplayInfo();
        adStyleInfo.extraDisplayInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 101)));
        // optString gives an empty string for a missing key, so after the check below the field is
        // never null.
        adStyleInfo.playableExtraData = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 133));
        // optString gives the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(adStyleInfo.playableExtraData)) {
            adStyleInfo.playableExtraData = "";
        }
        adStyleInfo.slideClick = jSONObject.optBoolean(TextDecoder.decode(new byte[]{}, 202));
    }

    private static JSONObject toStyleInfoJson(AdStyleInfo adStyleInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        JsonHelper.putJsonModel(jSONObject2, TextDecoder.decode(new byte[]{}, 10), adStyleInfo.playDetailInfo);
        JsonHelper.putJsonModel(jSONObject2, TextDecoder.decode(new byte[]{}, 128), adStyleInfo.playEndInfo);
        JsonHelper.putJsonModel(jSONObject2, TextDecoder.decode(new byte[]{}, 229), adStyleInfo.feedAdInfo);
        JsonHelper.putJsonModel(jSONObject2, StringDecoder.decodeString(new byte[]{}, 211), adStyleInfo.adBrowseInfo);
        JsonHelper.putJsonModel(jSONObject2, TextDecoder.decode(new byte[]{}, 78), adStyleInfo.extraDisplayInfo);
        String str = adStyleInfo.playableExtraData;
        // Null and empty text is not written; parsing turns a missing key into an empty string, so
        // both cases come back as empty.
        if (!(str == null || str.equals(""))) {
            JsonHelper.putValue(jSONObject2, TextDecoder.decode(new byte[]{}, 99), adStyleInfo.playableExtraData);
        }
        // False is skipped because optBoolean already yields false for a missing key.
        if (adStyleInfo.slideClick) {
            JsonHelper.putValue(jSONObject2, TextDecoder.decode(new byte[]{}, 56), adStyleInfo.slideClick);
        }
        return jSONObject2;
    }
}
