/*
 * Converts a native ad info model to and from JSON by delegating to its nested shake-info model,
 * which parses and writes its own sub-object under one key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class NativeAdInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdInfo.NativeAdInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdInfo.NativeAdInfo) jsonModel, jSONObject);
    }

    private static void parseFields(AdInfo.NativeAdInfo nativeAdInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // A new shake-info object always replaces the old one, even when the sub-object is
            // missing and optJSONObject returns null. A null input skips this entirely.
            AdInfo.NativeAdShakeInfo nativeAdShakeInfo = new AdInfo.NativeAdShakeInfo();
            nativeAdInfo.shakeInfo = nativeAdShakeInfo;
            nativeAdShakeInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[0], 68)));
        }
    }

    private static JSONObject writeFields(AdInfo.NativeAdInfo nativeAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decodeString(new byte[0], 246), nativeAdInfo.shakeInfo);
        return jSONObject;
    }
}
