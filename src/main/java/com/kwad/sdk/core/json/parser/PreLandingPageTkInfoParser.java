/*
 * Converts an AdMatrixInfo.PreLandingPageTKInfo, which holds a single int show type, to and from a
 * JSONObject. Reading falls back to a default parsed from a decoded string, and writing always
 * emits the value.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.runtime.decoder.StringDecoder;

import org.json.JSONObject;

public final class PreLandingPageTkInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((AdMatrixInfo.PreLandingPageTKInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdMatrixInfo.PreLandingPageTKInfo) jsonModel, jSONObject);
    }

    private static void readFromJson(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The fallback is built by parsing a decoded string with new Integer, so a non-numeric
        // string would throw NumberFormatException even when the key is present; the fallback is
        // used when the key is missing or not numeric.
        preLandingPageTKInfo.preLandingPageShowType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 223), new Integer(TextDecoder.decodeString(new byte[]{1}, 86)).intValue());
    }

    private static JSONObject writeToJson(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike most converters here, the value is written even when it is 0.
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 152), preLandingPageTKInfo.preLandingPageShowType);
        return jSONObject;
    }
}
