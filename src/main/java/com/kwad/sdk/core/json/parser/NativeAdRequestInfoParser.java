/*
 * Converts a native ad request info model to and from JSON by nesting its style-control model
 * under one key. The style-control model handles its own fields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import app.codec.strings.runtime.text.TextDecoder;

import org.json.JSONObject;

public final class NativeAdRequestInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((StatusInfo.NativeAdRequestInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((StatusInfo.NativeAdRequestInfo) jsonModel, jSONObject);
    }

    private static void parseFields(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // For a non-null input, nativeAdStyleControl is always replaced by a new object, which
            // parses whatever optJSONObject returns. That value is null when the key is missing or
            // is not a JSON object.
            StatusInfo.NativeAdStyleControl nativeAdStyleControl = new StatusInfo.NativeAdStyleControl();
            nativeAdRequestInfo.nativeAdStyleControl = nativeAdStyleControl;
            nativeAdStyleControl.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[0], 78)));
        }
    }

    private static JSONObject writeFields(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putJsonModel(jSONObject, TextDecoder.decodeString(new byte[0], 181), nativeAdRequestInfo.nativeAdStyleControl);
        return jSONObject;
    }
}
