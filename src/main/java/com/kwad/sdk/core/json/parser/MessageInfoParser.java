/*
 * Converts a web message model to and from JSON through a single string field. The model must be a
 * WebMessageHandler.MessageData, or the casts throw ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebMessageHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class MessageInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((WebMessageHandler.MessageData) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((WebMessageHandler.MessageData) jsonModel, jSONObject);
    }

    private static void parseFields(WebMessageHandler.MessageData messageData, JSONObject jSONObject) {
        if (jSONObject != null) {
            messageData.message = jSONObject.optString(StringDecoder.decodeString(new byte[0], 22));
            // optString turns a JSON null value into "null", so that text is normalised to "". A
            // missing key already gives "", so message is never null after a parse of a non-null
            // object.
            if (JSONObject.NULL.toString().equals(messageData.message)) {
                messageData.message = "";
            }
        }
    }

    private static JSONObject writeFields(WebMessageHandler.MessageData messageData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // An empty or null message is left out of the output. Parsing that output back yields ""
        // again.
        if (!(messageData.message == null || messageData.message.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[0], 1), messageData.message);
        }
        return jSONObject;
    }
}
