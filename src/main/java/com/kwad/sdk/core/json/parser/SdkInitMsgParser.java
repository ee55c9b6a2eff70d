/*
 * Maps SDKInitMsg objects to and from org.json objects, covering two long durations, a status
 * code, an error text and five integer counters. parseJson and toJson cast the JsonModel to
 * SDKInitMsg and delegate to static helpers that share no state. Unlike every other field,
 * initStatus is always written on output, and on input it has its own fallback built from a
 * decoded string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.SDKInitMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SdkInitMsgParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readInitMsg((SDKInitMsg) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildInitMsgJson((SDKInitMsg) jsonModel, jSONObject);
    }

    /**
     * Null input leaves the message untouched. Otherwise each field is overwritten, and missing
     * numeric keys become 0.
     */
    private static void readInitMsg(SDKInitMsg sDKInitMsg, JSONObject jSONObject) {
        if (jSONObject != null) {
            sDKInitMsg.launchIntervalTime = jSONObject.optLong(com.mv.bl.StringDecoder.decode(new byte[]{}, 156));
            sDKInitMsg.totalDurationTime = jSONObject.optLong(codec.strings.runtime.cipher.impl.StringDecoder.decodeString(new byte[]{}, 248));
            // The fallback for a missing or non-numeric status is a decoded string parsed with new
            // Integer. If that text is not a valid integer, NumberFormatException is thrown before
            // optInt runs.
            int optInt = jSONObject.optInt(com.mv.bl.StringDecoder.decode(new byte[]{}, 227), new Integer(codec.strings.runtime.cipher.impl.StringDecoder.decodeString(new byte[]{}, 242)).intValue());
            sDKInitMsg.initStatus = optInt;
            sDKInitMsg.errorReason = jSONObject.optString(com.mv.bl.StringDecoder.decode(new byte[]{}, 170));
            // optString returns the text "null" for a JSON null value, so it is normalised to ""
            // here.
            if (JSONObject.NULL.toString().equals(sDKInitMsg.errorReason)) {
                sDKInitMsg.errorReason = "";
            }
            sDKInitMsg.initCount = jSONObject.optInt(com.mv.bl.StringDecoder.decode(new byte[]{}, 236));
            sDKInitMsg.initProcess = jSONObject.optInt(com.mv.bl.StringDecoder.decode(new byte[]{}, 27));
            sDKInitMsg.initThread = jSONObject.optInt(codec.strings.runtime.cipher.impl.StringDecoder.decodeString(new byte[]{}, 49));
            sDKInitMsg.intDynamicSDK = jSONObject.optInt(codec.strings.runtime.cipher.impl.StringDecoder.decodeString(new byte[]{}, 52));
            sDKInitMsg.intBuildNumber = jSONObject.optInt(codec.strings.runtime.cipher.impl.StringDecoder.decodeString(new byte[]{}, 92));
        }
    }

    /**
     * When the caller supplies a JSONObject, it is filled in and returned; otherwise a new one is
     * started.
     */
    private static JSONObject buildInitMsgJson(SDKInitMsg sDKInitMsg, JSONObject jSONObject) {
        JSONObject jSONObject2;
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        } else {
            jSONObject2 = jSONObject;
        }
        long j = sDKInitMsg.launchIntervalTime;
        // Durations of 0 are omitted, and optLong restores 0 when the output is read back.
        if (j != 0) {
            JsonUtils.putValue(jSONObject2, com.mv.bl.StringDecoder.decode(new byte[]{}, 132), j);
        }
        long j2 = sDKInitMsg.totalDurationTime;
        if (j2 != 0) {
            JsonUtils.putValue(jSONObject2, com.mv.bl.StringDecoder.decode(new byte[]{}, 136), j2);
        }
        // There is no zero check here, so initStatus appears in every output, even when it is 0.
        JsonUtils.putValue(jSONObject2, codec.strings.runtime.cipher.impl.StringDecoder.decodeString(new byte[]{}, 212), sDKInitMsg.initStatus);
        String str = sDKInitMsg.errorReason;
        // errorReason is dropped when it is null or empty.
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject2, com.mv.bl.StringDecoder.decode(new byte[]{}, 64), sDKInitMsg.errorReason);
        }
        int i = sDKInitMsg.initCount;
        // Each counter is written only when it is non-zero. For example, initCount 3 is written,
        // while initThread 0 leaves no key.
        if (i != 0) {
            JsonUtils.putValue(jSONObject2, com.mv.bl.StringDecoder.decode(new byte[]{}, 47), i);
        }
        int i2 = sDKInitMsg.initProcess;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject2, com.mv.bl.StringDecoder.decode(new byte[]{}, 215), i2);
        }
        int i3 = sDKInitMsg.initThread;
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject2, com.mv.bl.StringDecoder.decode(new byte[]{}, 187), i3);
        }
        int i4 = sDKInitMsg.intDynamicSDK;
        if (i4 != 0) {
            JsonUtils.putValue(jSONObject2, codec.strings.runtime.cipher.impl.StringDecoder.decodeString(new byte[]{}, 71), i4);
        }
        int i5 = sDKInitMsg.intBuildNumber;
        if (i5 != 0) {
            JsonUtils.putValue(jSONObject2, codec.strings.runtime.cipher.impl.StringDecoder.decodeString(new byte[]{}, 155), i5);
        }
        return jSONObject2;
    }
}
