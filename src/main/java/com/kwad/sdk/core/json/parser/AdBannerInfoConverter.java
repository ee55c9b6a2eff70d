/*
 * Copies the three banner settings of an AdInfo.AdBannerInfo between the model and a JSONObject,
 * with parseJson and toJson casting the generic model and delegating to the static readers and
 * writers. Reading leaves the model untouched on a null object and otherwise overwrites every
 * field, taking 0 or false where a key is absent; writing omits fields that hold those defaults,
 * so a later read of the output restores the same values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import stringguard.runtime.internal.text.codec.ByteStringDecoder;

import org.json.JSONObject;

public final class AdBannerInfoConverter implements JsonConverter {

    /**
     * The cast throws ClassCastException if a model of another type is passed in.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((AdInfo.AdBannerInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdInfo.AdBannerInfo) jsonModel, jSONObject);
    }

    private static void readFromJson(AdInfo.AdBannerInfo adBannerInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adBannerInfo.videoSoundType = jSONObject.optInt(ByteStringDecoder.decodeString(new byte[]{}, 115));
        adBannerInfo.videoAutoPlayType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 70));
        adBannerInfo.isSupportCarousel = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 144));
    }

    private static JSONObject writeToJson(AdInfo.AdBannerInfo adBannerInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero and false are skipped; e.g. a videoSoundType of 0 writes nothing, and reading that
        // output gives 0 again through optInt.
        if (adBannerInfo.videoSoundType != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decodeString(new byte[]{}, 75), adBannerInfo.videoSoundType);
        }
        if (adBannerInfo.videoAutoPlayType != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decodeString(new byte[]{}, 196), adBannerInfo.videoAutoPlayType);
        }
        if (adBannerInfo.isSupportCarousel) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 120), adBannerInfo.isSupportCarousel);
        }
        return jSONObject;
    }
}
