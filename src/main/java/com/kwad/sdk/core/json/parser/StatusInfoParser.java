/*
 * Converts an AdLog.AdLogResult's integer code and message string to and from a JSONObject,
 * through the cast-and-delegate pair parseJson and toJson and the readFields and writeFields
 * helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.runtime.core.StringDecoder;

import org.json.JSONObject;

public final class StatusInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((AdLog.AdLogResult) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdLog.AdLogResult) jsonModel, jsonObject);
    }

    private static void readFields(AdLog.AdLogResult adLogResult, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric code, which writeFields in turn treats as
        // absent.
        adLogResult.code = jsonObject.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 240));
        adLogResult.msg = jsonObject.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 228));
        // An explicit JSON null comes back from optString as the text of JSONObject.NULL and is
        // stored as an empty message.
        if (JSONObject.NULL.toString().equals(adLogResult.msg)) {
            adLogResult.msg = "";
        }
    }

    private static JSONObject writeFields(AdLog.AdLogResult adLogResult, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int code = adLogResult.code;
        // A code of 0 is not written, so a result with code 0 and an empty message serializes to
        // an empty new object, or leaves a passed-in object unchanged.
        if (code != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 59), code);
        }
        String msg = adLogResult.msg;
        if (msg != null && !msg.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 117), adLogResult.msg);
        }
        return jsonObject;
    }
}
