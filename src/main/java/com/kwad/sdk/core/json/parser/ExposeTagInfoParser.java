/*
 * Reads and writes the single text field of an AdStyleInfo.ExposeTagInfo through a JSONObject,
 * casting in parseJson and toJson and delegating to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.runtime.core.StringDecoder;

import org.json.JSONObject;

public final class ExposeTagInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel exposeTagInfo, JSONObject jsonObject) {
        readFields((AdStyleInfo.ExposeTagInfo) exposeTagInfo, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel exposeTagInfo, JSONObject jsonObject) {
        return writeFields((AdStyleInfo.ExposeTagInfo) exposeTagInfo, jsonObject);
    }

    private static void readFields(AdStyleInfo.ExposeTagInfo exposeTagInfo, JSONObject jsonObject) {
        // Null input returns early, so the text keeps whatever value the model already had.
        if (jsonObject == null) {
            return;
        }
        exposeTagInfo.text = jsonObject.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 195));
        // A JSON null, which optString returns as the text of JSONObject.NULL, becomes an empty
        // string.
        if (JSONObject.NULL.toString().equals(exposeTagInfo.text)) {
            exposeTagInfo.text = "";
        }
    }

    private static JSONObject writeFields(AdStyleInfo.ExposeTagInfo exposeTagInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String text = exposeTagInfo.text;
        // Null or empty text writes no key at all.
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 61), exposeTagInfo.text);
        }
        return jsonObject;
    }
}
