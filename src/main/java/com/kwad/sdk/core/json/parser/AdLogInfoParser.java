/*
 * Converts an AdLogEventBuilder to and from a JSONObject across nine fields: status, actionType,
 * retryCount, errorCode, errorMsg, sceneType, sourceType, timestamp and realTime. Reading uses
 * org.json's opt getters with no custom fallbacks, so missing keys become 0, "" or false, and a
 * null object leaves the builder as it was. Writing skips every field that holds its zero value,
 * so an all-default builder adds no entries.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.adlog.report.AdLogEventBuilder;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.runtime.impl.StringDecoder;

import org.json.JSONObject;

public final class AdLogInfoParser implements JsonConverter {

    /**
     * Nothing is cleared beforehand. Each of the nine fields is assigned exactly once, in
     * declaration order, overwriting what it held.
     */
    private static void parseAdLogInfo(AdLogEventBuilder adLogEventBuilder, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adLogEventBuilder.status = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 39));
        adLogEventBuilder.actionType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 8));
        adLogEventBuilder.retryCount = jSONObject.optInt(TextDecoder.decodeString(new byte[]{}, 221));
        adLogEventBuilder.errorCode = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 64));
        adLogEventBuilder.errorMsg = jSONObject.optString(TextDecoder.decodeString(new byte[]{}, 36));
        // optString returns a JSON null errorMsg as the text null, which is replaced here by "" so
        // callers see no message.
        if (JSONObject.NULL.toString().equals(adLogEventBuilder.errorMsg)) {
            adLogEventBuilder.errorMsg = "";
        }
        adLogEventBuilder.sceneType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 151));
        adLogEventBuilder.sourceType = jSONObject.optInt(TextDecoder.decodeString(new byte[]{}, 171));
        // timestamp uses optLong, keeping values above the int range. A missing key gives 0.
        adLogEventBuilder.timestamp = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 200));
        adLogEventBuilder.realTime = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 187));
    }

    /**
     * Each field has its own zero check: 0 for the ints and the long, null or "" for errorMsg, and
     * false for realTime. For example, a builder with only errorCode 500 and errorMsg "timeout"
     * set adds just those two entries.
     */
    private static JSONObject toJsonAdLogInfo(AdLogEventBuilder adLogEventBuilder, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int status = adLogEventBuilder.status;
        if (status != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 81), status);
        }
        int actionType = adLogEventBuilder.actionType;
        if (actionType != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 2), actionType);
        }
        int retryCount = adLogEventBuilder.retryCount;
        if (retryCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 77), retryCount);
        }
        int errorCode = adLogEventBuilder.errorCode;
        if (errorCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 178), errorCode);
        }
        String errorMsg = adLogEventBuilder.errorMsg;
        if (errorMsg != null && !errorMsg.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 5), adLogEventBuilder.errorMsg);
        }
        int sceneType = adLogEventBuilder.sceneType;
        if (sceneType != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 255), sceneType);
        }
        int sourceType = adLogEventBuilder.sourceType;
        if (sourceType != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 14), sourceType);
        }
        long timestamp = adLogEventBuilder.timestamp;
        // A timestamp of 0 is treated as unset and dropped, the same as the int fields.
        if (timestamp != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 170), timestamp);
        }
        boolean realTime = adLogEventBuilder.realTime;
        if (realTime) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 200), realTime);
        }
        return jSONObject;
    }

    /**
     * The cast throws ClassCastException for any JsonModel other than AdLogEventBuilder.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAdLogInfo((AdLogEventBuilder) jsonModel, jSONObject);
    }

    /**
     * Given a null jSONObject, toJson builds and returns a new one. Otherwise it adds entries to
     * the caller's object and returns that object.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonAdLogInfo((AdLogEventBuilder) jsonModel, jSONObject);
    }
}
