/*
 * Converts the data string of a JsParamHandler.Params model to and from a JSONObject, with
 * parseJson reading into the model and toJson writing it out; each casts the model first, so a
 * model of another type fails with ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsParamHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import obfuscation.runtime.strings.codec.bytes.ByteStringDecoder;

import org.json.JSONObject;

public final class JsParamParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((JsParamHandler.Params) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((JsParamHandler.Params) jsonModel, jSONObject);
    }

    private static void parseFields(JsParamHandler.Params params, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString gives "" for a missing key, and the check below also turns a JSON null, which
        // reads back as the text "null", into "".
        params.data = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 29));
        if (JSONObject.NULL.toString().equals(params.data)) {
            params.data = "";
        }
    }

    private static JSONObject writeFields(JsParamHandler.Params params, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A null or empty data is left out, so parsing the result back yields "" again.
        if (!(params.data == null || params.data.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 254), params.data);
        }
        return jSONObject;
    }
}
