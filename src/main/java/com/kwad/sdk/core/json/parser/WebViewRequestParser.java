/*
 * Converts a CardDataHandler.Request2, holding url, method and params strings, to and from a
 * JSONObject. Each string is read with optString and mapped to empty when it is the text "null".
 * Writing emits only strings that are non-null and non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.api.CardDataHandler;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.runtime.decoder.StringDecoder;

import org.json.JSONObject;

public final class WebViewRequestParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((CardDataHandler.Request2) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((CardDataHandler.Request2) jsonModel, jSONObject);
    }

    private static void readFromJson(CardDataHandler.Request2 request2, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null source leaves all three strings as they were.
            return;
        }
        // A missing key gives an empty string, never null.
        request2.url = jSONObject.optString(TextDecoder.decodeString(new byte[]{}, 238));
        // An explicit JSON null comes back as the text "null" and is changed to "", so callers
        // only need to test for empty.
        if (JSONObject.NULL.toString().equals(request2.url)) {
            request2.url = "";
        }
        request2.method = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 187));
        if (JSONObject.NULL.toString().equals(request2.method)) {
            request2.method = "";
        }
        // params is taken as plain text, so a nested object or array value arrives as its JSON
        // string form.
        request2.params = jSONObject.optString(TextDecoder.decodeString(new byte[]{}, 45));
        if (JSONObject.NULL.toString().equals(request2.params)) {
            request2.params = "";
        }
    }

    private static JSONObject writeToJson(CardDataHandler.Request2 request2, JSONObject jSONObject) {
        // Passing null makes the method build and return a new object.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty strings are omitted, so a field cleared on read does not appear in the
        // output.
        if (request2.url != null && !request2.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 195), request2.url);
        }
        if (request2.method != null && !request2.method.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 101), request2.method);
        }
        if (request2.params != null && !request2.params.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 79), request2.params);
        }
        return jSONObject;
    }
}
