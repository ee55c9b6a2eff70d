/*
 * Converts a JsPageLoadHandler.JsHandlerEvent to and from JSON, carrying an integer status and an
 * error message. Both methods cast the model argument to that type, and a null source object
 * leaves the event unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class JsHandlerResultParser2 implements JsonConverter {
    public JsHandlerResultParser2() {
    }

    @Override
    public void parseJson(JsonModel obj, JSONObject jSONObject) {
        com.kwad.components.core.webview.jshandler.JsPageLoadHandler.JsHandlerEvent jsHandlerEvent2 = (com.kwad.components.core.webview.jshandler.JsPageLoadHandler.JsHandlerEvent) obj;
        if (jSONObject == null) {
            return;
        }
        // optInt returns 0 when the key is missing or its value is not numeric, and toJson treats
        // 0 as unset.
        jsHandlerEvent2.status = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 83));
        jsHandlerEvent2.errorMsg = jSONObject.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 2));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(jsHandlerEvent2.errorMsg)) {
            jsHandlerEvent2.errorMsg = "";
        }
    }

    @Override
    public JSONObject toJson(JsonModel obj, JSONObject jSONObject) {
        com.kwad.components.core.webview.jshandler.JsPageLoadHandler.JsHandlerEvent jsHandlerEvent2 = (com.kwad.components.core.webview.jshandler.JsPageLoadHandler.JsHandlerEvent) obj;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A status of 0 is left out of the output, so 0 and a missing key read back the same way:
        // 0 writes no key, and parsing gives 0 again.
        if (jsHandlerEvent2.status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 15), jsHandlerEvent2.status);
        }
        String str = jsHandlerEvent2.errorMsg;
        // An empty or null message is left out, and parseJson restores it as "".
        if (str != null && !str.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 137), jsHandlerEvent2.errorMsg);
        }
        return jSONObject;
    }
}
