/*
 * Reads and writes a native ad's extra-data flags: two booleans and two int settings. parseFields
 * always overwrites all four fields. writeFields writes only the values that differ from their
 * defaults, so defaults survive a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import app.codec.strings.runtime.text.TextDecoder;

import org.json.JSONObject;

public final class NativeAdExtraDataParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((NativeAdExtraDataImpl) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((NativeAdExtraDataImpl) jsonModel, jSONObject);
    }

    private static void parseFields(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject jSONObject) {
        if (jSONObject != null) {
            nativeAdExtraDataImpl.enableShake = jSONObject.optBoolean(TextDecoder.decodeString(new byte[0], 30));
            nativeAdExtraDataImpl.enableRotate = jSONObject.optBoolean(StringDecoder.decodeString(new byte[0], 205));
            // optInt returns 0 when the key is missing or not numeric, so an absent status or
            // style reads as 0.
            nativeAdExtraDataImpl.showLiveStatus = jSONObject.optInt(StringDecoder.decodeString(new byte[0], 150));
            nativeAdExtraDataImpl.showLiveStyle = jSONObject.optInt(TextDecoder.decodeString(new byte[0], 27));
        }
    }

    private static JSONObject writeFields(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A field is written only when it is true or non-zero. For example, enableShake false,
        // enableRotate true and both ints 0 produce an object with just the rotate key. Reading
        // that object back sets the other three fields to false, 0 and 0 again.
        if (nativeAdExtraDataImpl.enableShake) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[0], 107), nativeAdExtraDataImpl.enableShake);
        }
        if (nativeAdExtraDataImpl.enableRotate) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[0], 174), nativeAdExtraDataImpl.enableRotate);
        }
        if (nativeAdExtraDataImpl.showLiveStatus != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[0], 13), nativeAdExtraDataImpl.showLiveStatus);
        }
        if (nativeAdExtraDataImpl.showLiveStyle != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[0], 116), nativeAdExtraDataImpl.showLiveStyle);
        }
        return jSONObject;
    }
}
