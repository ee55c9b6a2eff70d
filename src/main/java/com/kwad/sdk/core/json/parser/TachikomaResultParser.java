/*
 * Converts StatusHandler.StatusResult, which holds a status code, an error code and an error
 * message, to and from JSON behind the JsonConverter interface. Parsing fills missing numbers with
 * 0 and a missing or null message with empty text. Writing leaves out exactly those default
 * values. A result with status 0, error code 0 and no message therefore serialises to an empty
 * object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.callback.StatusHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.ByteStringDecoder;

import app.codec.strings.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class TachikomaResultParser
implements JsonConverter {
    private static void parseFields(StatusHandler.StatusResult statusResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        statusResult.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 246));
        statusResult.errorCode = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 20));
        // A JSON null, which optString renders as the text null, is turned into an empty message
        // below.
        statusResult.errorMsg = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 3));
        if (JSONObject.NULL.toString().equals(statusResult.errorMsg)) {
            statusResult.errorMsg = "";
        }
    }

    /**
     * Adds into the caller's object if one is given, so keys already present that are not
     * rewritten here survive.
     */
    private static JSONObject buildJson(StatusHandler.StatusResult statusResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // For example, status=1, errorCode=0 and errorMsg="" writes only the status key.
        if (statusResult.status != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 153), statusResult.status);
        }
        if (statusResult.errorCode != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 15), statusResult.errorCode);
        }
        // Both null and empty messages are omitted.
        if (statusResult.errorMsg != null && !statusResult.errorMsg.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 73), statusResult.errorMsg);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        TachikomaResultParser.parseFields((StatusHandler.StatusResult)jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return TachikomaResultParser.buildJson((StatusHandler.StatusResult)jsonModel, jSONObject);
    }
}
