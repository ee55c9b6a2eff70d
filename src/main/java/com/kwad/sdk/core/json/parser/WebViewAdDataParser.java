/*
 * Converts a TemplateInfo, a nested AdTemplate plus two strings, to and from a JSONObject, with
 * the JsonConverter methods casting the model and delegating to private static helpers. Reading
 * turns the text "null" into an empty string. Writing leaves out null or empty strings. As a
 * result, a missing key, a JSON null and an empty value all end up as an empty string after
 * parsing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.api.model.TemplateInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.mv.bl.StringDecoder;

import app.codec.strings.TextDecoder;

import org.json.JSONObject;

public final class WebViewAdDataParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseWebViewAdData((TemplateInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toWebViewAdJson((TemplateInfo) jsonModel, jSONObject);
    }

    private static void parseWebViewAdData(TemplateInfo templateInfo, JSONObject jSONObject) {
        // A null object leaves the model unchanged, including any earlier AdTemplate.
        if (jSONObject == null) {
            return;
        }
        // A new AdTemplate replaces any earlier one and parses the sub-object, or null when the
        // key is missing or does not hold an object.
        templateInfo.adTemplate = new AdTemplate();
        templateInfo.adTemplate.parseJson(jSONObject.optJSONObject(TextDecoder.decode(new byte[]{}, 195)));
        templateInfo.templateUrl = jSONObject.optString(TextDecoder.decode(new byte[]{}, 77));
        // optString gives the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(templateInfo.templateUrl)) {
            templateInfo.templateUrl = "";
        }
        templateInfo.extra = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 47));
        // This uses the same normalisation as templateUrl, so a real string value spelled "null"
        // also becomes an empty string.
        if (JSONObject.NULL.toString().equals(templateInfo.extra)) {
            templateInfo.extra = "";
        }
    }

    private static JSONObject toWebViewAdJson(TemplateInfo templateInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        // The AdTemplate is passed to JsonHelper.putJsonModel with no null check here.
        JsonHelper.putJsonModel(jSONObject2, TextDecoder.decode(new byte[]{}, 192), templateInfo.adTemplate);
        String str = templateInfo.templateUrl;
        if (!(str == null || str.equals(""))) {
            JsonHelper.putValue(jSONObject2, StringDecoder.decodeString(new byte[]{}, 23), templateInfo.templateUrl);
        }
        String str3 = templateInfo.extra;
        if (!(str3 == null || str3.equals(""))) {
            JsonHelper.putValue(jSONObject2, StringDecoder.decodeString(new byte[]{}, 238), templateInfo.extra);
        }
        return jSONObject2;
    }
}
