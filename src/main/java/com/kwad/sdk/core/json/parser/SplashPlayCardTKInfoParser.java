/*
 * Converts the single timeout setting of AdMatrixInfo.SplashPlayCardTKInfo to and from JSON behind
 * the JsonConverter interface. Reading supplies a fallback parsed from a decoded string. Writing
 * always emits the field, so zero is written rather than dropped.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.ByteStringDecoder;

import org.json.JSONObject;

public final class SplashPlayCardTKInfoParser
implements JsonConverter {
    private static void parseFields(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The fallback is produced by new Integer on every call. It is also used when the stored
        // value is present but not numeric.
        splashPlayCardTKInfo.tkTimeout = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 57), new Integer(ByteStringDecoder.decode(new byte[]{}, 218)).intValue());
    }

    private static JSONObject buildJson(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // There is no zero check here, so a timeout of 0 is still written.
        JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 57), splashPlayCardTKInfo.tkTimeout);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        SplashPlayCardTKInfoParser.parseFields((AdMatrixInfo.SplashPlayCardTKInfo)jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return SplashPlayCardTKInfoParser.buildJson((AdMatrixInfo.SplashPlayCardTKInfo)jsonModel, jSONObject);
    }
}
