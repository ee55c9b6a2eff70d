/*
 * Copies the H5 video display options of an ad between AdInfo.AdShowVideoH5Info and JSON. These
 * are a page type int and three booleans for looping, muting and click handling. readJson and
 * writeJson cast the model and delegate to the helpers. Missing values read as 0 or false, and
 * writing skips exactly those values, so a model holding only defaults adds no keys to the target.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import app.codec.strings.TextDecoder;

import org.json.JSONObject;

public final class AdShowVideoH5InfoJsonConverter implements JsonConverter {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdInfo.AdShowVideoH5Info) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdInfo.AdShowVideoH5Info) jsonModel, jsonObject);
    }

    private static void parseFields(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject jsonObject) {
        if (jsonObject != null) {
            // optInt and optBoolean fall back to 0 and false for missing keys or values that
            // cannot be converted.
            adShowVideoH5Info.showPageType = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 190));
            adShowVideoH5Info.videoAutoLoopAtH5 = jsonObject.optBoolean(TextDecoder.decodeText(new byte[]{}, 53));
            adShowVideoH5Info.videoMutedAtH5 = jsonObject.optBoolean(TextDecoder.decodeText(new byte[]{}, 53));
            adShowVideoH5Info.videoClickAtH5 = jsonObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 128));
        }
    }

    private static JSONObject writeFields(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject jsonObject) {
        // When given null, the method creates and returns its own object.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each guard drops default values; for example, page type 2 with only videoClickAtH5 true
        // writes two keys.
        if (adShowVideoH5Info.showPageType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 69), adShowVideoH5Info.showPageType);
        }
        if (adShowVideoH5Info.videoAutoLoopAtH5) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeText(new byte[]{}, 113), adShowVideoH5Info.videoAutoLoopAtH5);
        }
        if (adShowVideoH5Info.videoMutedAtH5) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 228), adShowVideoH5Info.videoMutedAtH5);
        }
        if (adShowVideoH5Info.videoClickAtH5) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeText(new byte[]{}, 141), adShowVideoH5Info.videoClickAtH5);
        }
        return jsonObject;
    }
}
