/*
 * Maps an ErrorInfo to and from a JSONObject: fromJson reads a status string, an error code, an
 * error reason string and a result code, and toJson writes back only fields that are non-zero or
 * non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.ErrorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import guard.runtime.strings.codec.impl.StringCipher;

import org.json.JSONObject;

public final class WebErrorInfoJsonParser implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((ErrorInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((ErrorInfo) jsonModel, jsonObject);
    }

    private static void readFields(ErrorInfo errorInfo, JSONObject jsonObject) {
        // A null object leaves the model unchanged.
        if (jsonObject == null) {
            return;
        }
        errorInfo.status = jsonObject.optString(StringCipher.decodeString(new byte[]{}, 76));
        // optString returns the text null for a JSON null value; that text becomes an empty
        // string, so after reading, the status is never the literal null.
        if (JSONObject.NULL.toString().equals(errorInfo.status)) {
            errorInfo.status = "";
        }
        // errorCode and resultCode read as 0 when missing or not coercible to int.
        errorInfo.errorCode = jsonObject.optInt(StringCipher.decodeString(new byte[]{}, 224));
        errorInfo.errorReason = jsonObject.optString(StringCipher.decodeString(new byte[]{}, 151));
        if (JSONObject.NULL.toString().equals(errorInfo.errorReason)) {
            errorInfo.errorReason = "";
        }
        errorInfo.resultCode = jsonObject.optInt(StringCipher.decodeString(new byte[]{}, 70));
    }

    private static JSONObject writeFields(ErrorInfo errorInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null and empty strings are omitted; either reads back as an empty string.
        if (errorInfo.status != null && !errorInfo.status.equals("")) {
            JsonUtils.putValue(jsonObject, StringCipher.decodeString(new byte[]{}, 71), errorInfo.status);
        }
        // Zero codes are omitted and read back as 0.
        if (errorInfo.errorCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 171), errorInfo.errorCode);
        }
        if (errorInfo.errorReason != null && !errorInfo.errorReason.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 176), errorInfo.errorReason);
        }
        if (errorInfo.resultCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 44), errorInfo.resultCode);
        }
        return jsonObject;
    }
}
