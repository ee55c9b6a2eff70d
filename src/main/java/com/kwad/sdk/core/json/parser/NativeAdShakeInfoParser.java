/*
 * Maps a native ad shake model to JSON through an int acceleration and a boolean flag. Writing
 * drops default values, and parsing restores them as 0 and false.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class NativeAdShakeInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdInfo.NativeAdShakeInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdInfo.NativeAdShakeInfo) jsonModel, jSONObject);
    }

    private static void parseFields(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optInt and optBoolean fall back to 0 and false when a key is missing or its value
            // cannot be coerced, so both fields are always set.
            nativeAdShakeInfo.acceleration = jSONObject.optInt(StringDecoder.decodeString(new byte[0], 224));
            nativeAdShakeInfo.enableShake = jSONObject.optBoolean(StringDecoder.decodeString(new byte[0], 236));
        }
    }

    private static JSONObject writeFields(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only non-zero acceleration and a true flag are written. For example, acceleration 0 with
        // enableShake true produces just the flag key.
        if (nativeAdShakeInfo.acceleration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[0], 211), nativeAdShakeInfo.acceleration);
        }
        if (nativeAdShakeInfo.enableShake) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[0], 16), nativeAdShakeInfo.enableShake);
        }
        return jSONObject;
    }
}
