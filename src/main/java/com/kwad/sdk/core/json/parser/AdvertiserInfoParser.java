/*
 * Maps an advertiser record (AdInfo.AdvertiserInfo) to and from a JSONObject for the generic
 * JsonConverter interface. parseJson and toJson only cast the model and hand off to readFields and
 * writeFields, so passing any other JsonModel type throws ClassCastException. Every key is
 * produced at call time by a StringDecoder call, and reading and writing each make their own
 * calls. The writer leaves out fields that hold a zero, false, null or empty value. The reader
 * fills absent keys with zero, false or "", so those values come back the same after a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class AdvertiserInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdInfo.AdvertiserInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdInfo.AdvertiserInfo) jsonModel, json);
    }

    /**
     * Overwrites each mapped field of the model from json; a null json returns at once and leaves
     * the model untouched. A key that is missing or cannot be converted gives 0 from optLong and
     * optInt, false from optBoolean and "" from optString. Fields are therefore reset, not kept,
     * when their key is absent.
     */
    private static void readFields(AdInfo.AdvertiserInfo advertiserInfo, JSONObject json) {
        if (json != null) {
            advertiserInfo.userId = json.optLong(StringDecoder.decodeString(new byte[]{}, 37));
            advertiserInfo.userName = json.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 113));
            // optString yields the text "null" for a JSON null; treat it as empty
            if (JSONObject.NULL.toString().equals(advertiserInfo.userName)) {
                advertiserInfo.userName = "";
            }
            advertiserInfo.rawUserName = json.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 127));
            if (JSONObject.NULL.toString().equals(advertiserInfo.rawUserName)) {
                advertiserInfo.rawUserName = "";
            }
            advertiserInfo.userGender = json.optString(StringDecoder.decodeString(new byte[]{}, 56));
            if (JSONObject.NULL.toString().equals(advertiserInfo.userGender)) {
                advertiserInfo.userGender = "";
            }
            advertiserInfo.portraitUrl = json.optString(StringDecoder.decodeString(new byte[]{}, 185));
            if (JSONObject.NULL.toString().equals(advertiserInfo.portraitUrl)) {
                advertiserInfo.portraitUrl = "";
            }
            advertiserInfo.adAuthorText = json.optString(StringDecoder.decodeString(new byte[]{}, 163));
            if (JSONObject.NULL.toString().equals(advertiserInfo.adAuthorText)) {
                advertiserInfo.adAuthorText = "";
            }
            advertiserInfo.authorIconGuide = json.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 51));
            if (JSONObject.NULL.toString().equals(advertiserInfo.authorIconGuide)) {
                advertiserInfo.authorIconGuide = "";
            }
            // optBoolean also accepts the strings "true" and "false" in any letter case; any other
            // value yields false.
            advertiserInfo.followed = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 60));
            advertiserInfo.fansCount = json.optInt(StringDecoder.decodeString(new byte[]{}, 22));
            advertiserInfo.brief = json.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 203));
            if (JSONObject.NULL.toString().equals(advertiserInfo.brief)) {
                advertiserInfo.brief = "";
            }
        }
    }

    /**
     * Adds fields into the caller's json, or into a new object when none is given, and returns
     * that object. Keys this method does not write stay as they were. Each field is guarded so
     * that a zero, false, null or empty value adds no key; for example fansCount 0 and brief ""
     * are both skipped, while userId 42 is written.
     */
    private static JSONObject writeFields(AdInfo.AdvertiserInfo advertiserInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (advertiserInfo.userId != 0) {
            JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 184), advertiserInfo.userId);
        }
        if (advertiserInfo.userName != null && !advertiserInfo.userName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 157), advertiserInfo.userName);
        }
        if (advertiserInfo.rawUserName != null && !advertiserInfo.rawUserName.equals("")) {
            JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 201), advertiserInfo.rawUserName);
        }
        if (advertiserInfo.userGender != null && !advertiserInfo.userGender.equals("")) {
            JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 175), advertiserInfo.userGender);
        }
        if (advertiserInfo.portraitUrl != null && !advertiserInfo.portraitUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 112), advertiserInfo.portraitUrl);
        }
        if (advertiserInfo.adAuthorText != null && !advertiserInfo.adAuthorText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 95), advertiserInfo.adAuthorText);
        }
        if (advertiserInfo.authorIconGuide != null && !advertiserInfo.authorIconGuide.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 95), advertiserInfo.authorIconGuide);
        }
        // Only true is written; false is shown by leaving the key out, which the reader turns back
        // into false.
        if (advertiserInfo.followed) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 182), advertiserInfo.followed);
        }
        if (advertiserInfo.fansCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 141), advertiserInfo.fansCount);
        }
        if (advertiserInfo.brief != null && !advertiserInfo.brief.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 178), advertiserInfo.brief);
        }
        return json;
    }
}
