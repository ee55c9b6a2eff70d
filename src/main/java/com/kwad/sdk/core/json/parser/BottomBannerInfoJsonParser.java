/*
 * Reads and writes the two integer fields of AdMatrixInfo.BottomBannerInfo, bannerSizeType and
 * bannerAdType, through a JSONObject. parseJson and buildJson cast the model and pass it to the
 * private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringResolver;

import strings.protect.runtime.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class BottomBannerInfoJsonParser implements JsonConverter
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdMatrixInfo.BottomBannerInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject buildJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.BottomBannerInfo) jsonModel, jSONObject);
    }

    /**
     * A null object leaves both fields untouched. Otherwise optInt sets each field, giving 0 when
     * the key is absent or not a number and dropping any fraction, so 2.7 becomes 2.
     */
    private static void fromJson(AdMatrixInfo.BottomBannerInfo bottomBannerInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        bottomBannerInfo.bannerSizeType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 5));
        bottomBannerInfo.bannerAdType = jSONObject.optInt(StringResolver.decodeString(new byte[]{}, 206));
    }

    /**
     * Zero values are skipped, which matches the optInt default, so a round trip keeps 0. The
     * target is the passed object, or a new one if it is null.
     */
    private static JSONObject toJson(AdMatrixInfo.BottomBannerInfo bottomBannerInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject;
        if (jSONObject2 == null) {
            jSONObject2 = new JSONObject();
        }
        if (bottomBannerInfo.bannerSizeType != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decodeString(new byte[]{}, 2), bottomBannerInfo.bannerSizeType);
        }
        if (bottomBannerInfo.bannerAdType != 0) {
            JsonUtils.putValue(jSONObject2, StringResolver.decodeString(new byte[]{}, 9), bottomBannerInfo.bannerAdType);
        }
        return jSONObject2;
    }
}
