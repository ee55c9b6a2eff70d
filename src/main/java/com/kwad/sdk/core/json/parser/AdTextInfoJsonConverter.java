/*
 * Converts the three text fields of AdTextInfoHandler.AdTextInfo (primary, secondary and extra
 * text) to and from JSON. Parsing turns a missing value or a JSON null into an empty string, and
 * writing omits any field that is null or empty, so a round trip keeps only non-blank texts.
 * readJson and writeJson just cast the model and call these helpers, and writeJson creates a new
 * JSONObject when given null.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AdTextInfoHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.TextDecoder;

import org.json.JSONObject;

public final class AdTextInfoJsonConverter implements JsonConverter {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdTextInfoHandler.AdTextInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdTextInfoHandler.AdTextInfo) jsonModel, jsonObject);
    }

    private static void parseFields(AdTextInfoHandler.AdTextInfo textInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            textInfo.primaryText = jsonObject.optString(TextDecoder.decodeText(new byte[]{}, 249));
            // optString renders a JSON null as the text "null", so that result, like a literal
            // "null" string, is stored as "".
            if (JSONObject.NULL.toString().equals(textInfo.primaryText)) {
                textInfo.primaryText = "";
            }
            textInfo.secondaryText = jsonObject.optString(TextDecoder.decodeText(new byte[]{}, 5));
            if (JSONObject.NULL.toString().equals(textInfo.secondaryText)) {
                textInfo.secondaryText = "";
            }
            textInfo.extraText = jsonObject.optString(TextDecoder.decodeText(new byte[]{}, 39));
            if (JSONObject.NULL.toString().equals(textInfo.extraText)) {
                textInfo.extraText = "";
            }
        }
    }

    private static JSONObject writeFields(AdTextInfoHandler.AdTextInfo textInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null and empty texts are skipped; for example, primary "A", secondary "" and extra null
        // write only the primary key.
        if (!(textInfo.primaryText == null || textInfo.primaryText.equals(""))) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeText(new byte[]{}, 245), textInfo.primaryText);
        }
        if (!(textInfo.secondaryText == null || textInfo.secondaryText.equals(""))) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeText(new byte[]{}, 36), textInfo.secondaryText);
        }
        if (!(textInfo.extraText == null || textInfo.extraText.equals(""))) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeText(new byte[]{}, 207), textInfo.extraText);
        }
        // The returned object is either the one passed in with keys added or the new one created
        // above.
        return jsonObject;
    }
}
