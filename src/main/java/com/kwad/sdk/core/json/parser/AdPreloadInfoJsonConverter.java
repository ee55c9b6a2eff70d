/*
 * Reads and writes the preload settings of an ad (id, type, tips text and validity period) between
 * AdInfo.AdPreloadInfo and a JSONObject. readJson and writeJson only cast the model and delegate
 * to the two private helpers. Reading takes defaults when keys are missing. Writing leaves out an
 * empty id and a zero type, but always writes the tips and the validity period.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import app.codec.strings.TextDecoder;

import org.json.JSONObject;

public final class AdPreloadInfoJsonConverter implements JsonConverter {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdInfo.AdPreloadInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdInfo.AdPreloadInfo) jsonModel, jsonObject);
    }

    private static void parseFields(AdInfo.AdPreloadInfo adPreloadInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            adPreloadInfo.preloadId = jsonObject.optString(TextDecoder.decodeText(new byte[]{}, 247));
            // optString turns a JSON null into the text "null", so that text is reset to an empty
            // string; an actual string "null" is cleared the same way.
            if (JSONObject.NULL.toString().equals(adPreloadInfo.preloadId)) {
                adPreloadInfo.preloadId = "";
            }
            adPreloadInfo.preloadType = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 201));
            // The fallback tips text is decoded and copied into a new String, and optString uses
            // it only when the key is missing.
            adPreloadInfo.preloadTips = jsonObject.optString(TextDecoder.decodeText(new byte[]{}, 106), new String(StringDecoder.decodeString(new byte[]{}, 116)));
            // The default is parsed with new Integer before optInt runs, so the decoded text must
            // parse as an integer on every call, whether or not the key is present.
            adPreloadInfo.validityPeriod = jsonObject.optInt(TextDecoder.decodeText(new byte[]{}, 101), new Integer(StringDecoder.decodeString(new byte[]{}, 36)).intValue());
        }
    }

    private static JSONObject writeFields(AdInfo.AdPreloadInfo adPreloadInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null and empty ids are skipped so the output carries no blank id; a zero type is left
        // out the same way below.
        if (!(adPreloadInfo.preloadId == null || adPreloadInfo.preloadId.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 198), adPreloadInfo.preloadId);
        }
        if (adPreloadInfo.preloadType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 68), adPreloadInfo.preloadType);
        }
        JsonUtils.putValue(jsonObject, TextDecoder.decodeText(new byte[]{}, 126), adPreloadInfo.preloadTips);
        JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 227), adPreloadInfo.validityPeriod);
        return jsonObject;
    }
}
