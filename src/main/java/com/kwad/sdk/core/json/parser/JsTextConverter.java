/*
 * Converts JsTextInfo to and from JSON for a single text string. Reading maps absent or JSON-null
 * values to "", and writing omits null or empty text.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.textposition.JsTextInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import strings.codec.runtime.support.text.TextDecoder;

import org.json.JSONObject;

public final class JsTextConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((JsTextInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((JsTextInfo) jsonModel, jsonObject);
    }

    /**
     * Because of the null check on the JSON object, a null input leaves text at whatever value it
     * already held.
     */
    private static void readFields(JsTextInfo jsTextInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            jsTextInfo.text = jsonObject.optString(TextDecoder.decodeString(new byte[]{}, 146));
            if (JSONObject.NULL.toString().equals(jsTextInfo.text)) {
                jsTextInfo.text = "";
            }
        }
    }

    private static JSONObject writeFields(JsTextInfo jsTextInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String text = jsTextInfo.text;
        // For text of "" or null, no key is added, and the object passed in (or a fresh empty one)
        // is returned unchanged.
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 115), jsTextInfo.text);
        }
        return jsonObject;
    }
}
