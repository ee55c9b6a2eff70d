/*
 * Converts a native ad style-control model to and from JSON through its two boolean switches. The
 * passed model must be a StatusInfo.NativeAdStyleControl, or the casts throw ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import app.codec.strings.runtime.text.TextDecoder;

import org.json.JSONObject;

public final class NativeAdStyleControlParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((StatusInfo.NativeAdStyleControl) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((StatusInfo.NativeAdStyleControl) jsonModel, jSONObject);
    }

    private static void parseFields(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optBoolean accepts a real boolean or the strings "true" and "false", ignoring case.
            // Anything else, or a missing key, gives false.
            nativeAdStyleControl.enableShake = jSONObject.optBoolean(TextDecoder.decodeString(new byte[0], 83));
            nativeAdStyleControl.enableRotate = jSONObject.optBoolean(StringDecoder.decodeString(new byte[0], 195));
        }
    }

    private static JSONObject writeFields(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each switch is written only when true. A model with both switches off therefore produces
        // an empty object, which parses back to false and false.
        if (nativeAdStyleControl.enableShake) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[0], 126), nativeAdStyleControl.enableShake);
        }
        if (nativeAdStyleControl.enableRotate) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[0], 60), nativeAdStyleControl.enableRotate);
        }
        return jSONObject;
    }
}
