/*
 * Converts the single int status of WebStatusHandler.StatusInfo to and from JSON through the
 * JsonConverter interface. Reading uses optInt, so a missing or non-numeric value becomes 0, and
 * writing puts the value only when it is non-zero, so 0 and an absent key are treated alike.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebStatusHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.ByteStringDecoder;

import app.codec.strings.runtime.decode.StringDecoder;

import org.json.JSONObject;

public final class WebStatusInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readStatus((WebStatusHandler.StatusInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeStatus((WebStatusHandler.StatusInfo) jsonModel, jSONObject);
    }

    private static void readStatus(WebStatusHandler.StatusInfo statusInfo, JSONObject jSONObject) {
        // A null object leaves status at its earlier value instead of resetting it to 0.
        if (jSONObject == null) {
            return;
        }
        statusInfo.status = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 83));
    }

    private static JSONObject writeStatus(WebStatusHandler.StatusInfo statusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (statusInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 66), statusInfo.status);
        }
        return jSONObject;
    }
}
