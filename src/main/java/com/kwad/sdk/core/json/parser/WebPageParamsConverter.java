/*
 * Maps the url, title and flag of a WebPageParams to and from a JSONObject through the usual
 * cast-and-delegate parseJson and toJson. Text fields are normalized to an empty string on read
 * when missing or JSON null, and writeToJson skips empty text and a false flag, so only set values
 * appear in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.WebPageParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import stringguard.runtime.internal.text.codec.ByteStringDecoder;

import org.json.JSONObject;

public final class WebPageParamsConverter implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((WebPageParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((WebPageParams) jsonModel, jSONObject);
    }

    private static void readFromJson(WebPageParams webPageParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        webPageParams.url = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 123));
        // JSON null comes back from optString as the text JSONObject.NULL prints; this turns it,
        // and any real value with that text, into an empty string.
        if (JSONObject.NULL.toString().equals(webPageParams.url)) {
            webPageParams.url = "";
        }
        webPageParams.title = jSONObject.optString(ByteStringDecoder.decodeString(new byte[]{}, 154));
        if (JSONObject.NULL.toString().equals(webPageParams.title)) {
            webPageParams.title = "";
        }
        // A missing or non-boolean entry leaves flag false.
        webPageParams.flag = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 207));
    }

    private static JSONObject writeToJson(WebPageParams webPageParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (webPageParams.url != null && !webPageParams.url.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decodeString(new byte[]{}, 223), webPageParams.url);
        }
        if (webPageParams.title != null && !webPageParams.title.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 129), webPageParams.title);
        }
        // A false flag is omitted, and reading it back with optBoolean yields false again.
        if (webPageParams.flag) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decodeString(new byte[]{}, 92), webPageParams.flag);
        }
        return jSONObject;
    }
}
