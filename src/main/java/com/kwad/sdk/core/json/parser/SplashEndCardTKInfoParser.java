/*
 * Converts the four end-card settings of AdMatrixInfo.SplashEndCardTKInfo to and from JSON through
 * the JsonConverter interface. parseJson and toJson cast the generic model and hand it to a
 * private static helper. Reading falls back to per-field defaults, which are themselves parsed
 * from decoded strings. Writing emits every field with no skip rule, so zero and false values are
 * written out rather than dropped.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.ByteStringDecoder;

import app.codec.strings.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class SplashEndCardTKInfoParser
implements JsonConverter {
    /**
     * Returns early on a null source, so the model keeps whatever values it already held.
     */
    private static void parseFields(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The fallback is built by parsing a decoded string with new Integer on every call, even
        // when the key is present. optInt also returns it when the stored value cannot be read as
        // a number.
        splashEndCardTKInfo.endCardCountDaily = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 99), new Integer(ByteStringDecoder.decode(new byte[]{}, 125)).intValue());
        splashEndCardTKInfo.endCardShowSecond = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 209), new Integer(ByteStringDecoder.decode(new byte[]{}, 60)).intValue());
        // new Boolean yields true only when the decoded text equals true, ignoring case, and false
        // for any other text.
        splashEndCardTKInfo.endCardFullScreenClick = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 113), new Boolean(ByteStringDecoder.decode(new byte[]{}, 113)).booleanValue());
        splashEndCardTKInfo.endCardShowCountDown = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 126), new Boolean(StringDecoder.decode(new byte[]{}, 107)).booleanValue());
    }

    private static JSONObject buildJson(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike most of the other converters here, no field is skipped when it holds zero or
        // false.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 137), splashEndCardTKInfo.endCardCountDaily);
        JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 108), splashEndCardTKInfo.endCardShowSecond);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 242), splashEndCardTKInfo.endCardFullScreenClick);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 255), splashEndCardTKInfo.endCardShowCountDown);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        SplashEndCardTKInfoParser.parseFields((AdMatrixInfo.SplashEndCardTKInfo)jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return SplashEndCardTKInfoParser.buildJson((AdMatrixInfo.SplashEndCardTKInfo)jsonModel, jSONObject);
    }
}
