/*
 * Maps a PatchAdInfo ad-style model to and from JSON. It covers the weak-style and strong-style
 * texts, an icon, a card URL, several time values, two close switches and a portrait type.
 * parseJson reads each field with an opt getter, so a missing key gives a default instead of an
 * exception. toJson writes into the given object or a new one, leaving out empty strings and zero
 * numbers but always writing the two booleans. Both methods cast the model argument to
 * PatchAdInfo.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class PatchAdInfoParser implements JsonConverter {
    public PatchAdInfoParser() {
    }

    @Override
    public void parseJson(JsonModel obj, JSONObject jSONObject) {
        com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo2 = (com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchAdInfo) obj;
        if (jSONObject == null) {
            return;
        }
        // Every string field follows the same rule. A missing key gives "" from optString, and a
        // JSON null, which optString returns as the text "null", is reset to "" by the check that
        // follows.
        patchAdInfo2.weakStyleIcon = jSONObject.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 57));
        if (JSONObject.NULL.toString().equals(patchAdInfo2.weakStyleIcon)) {
            patchAdInfo2.weakStyleIcon = "";
        }
        patchAdInfo2.weakStyleTitle = jSONObject.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 65));
        if (JSONObject.NULL.toString().equals(patchAdInfo2.weakStyleTitle)) {
            patchAdInfo2.weakStyleTitle = "";
        }
        patchAdInfo2.weakStyleDownloadingTitle = jSONObject.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 127));
        if (JSONObject.NULL.toString().equals(patchAdInfo2.weakStyleDownloadingTitle)) {
            patchAdInfo2.weakStyleDownloadingTitle = "";
        }
        patchAdInfo2.weakStyleAdMark = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 86));
        if (JSONObject.NULL.toString().equals(patchAdInfo2.weakStyleAdMark)) {
            patchAdInfo2.weakStyleAdMark = "";
        }
        // optLong returns 0 for a missing or non-numeric value. toJson leaves out 0, so zero and
        // an absent key are the same after a round trip.
        patchAdInfo2.weakStyleAppearTime = jSONObject.optLong(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 192));
        // The fallback comes from new Boolean(String), which is true only for the text "true" in
        // any letter case and false for anything else, including null. It is used when the key is
        // missing or its value cannot be read as a boolean.
        patchAdInfo2.weakStyleEnableClose = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 113), new Boolean(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 215)).booleanValue());
        // optInt gives 0 when the key is missing, and toJson leaves out a typePortrait of 0.
        patchAdInfo2.typePortrait = jSONObject.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 113));
        patchAdInfo2.strongStyleCardUrl = jSONObject.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 13));
        if (JSONObject.NULL.toString().equals(patchAdInfo2.strongStyleCardUrl)) {
            patchAdInfo2.strongStyleCardUrl = "";
        }
        patchAdInfo2.strongStyleAppearTime = jSONObject.optLong(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 57));
        patchAdInfo2.strongStyleTitle = jSONObject.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 31));
        if (JSONObject.NULL.toString().equals(patchAdInfo2.strongStyleTitle)) {
            patchAdInfo2.strongStyleTitle = "";
        }
        patchAdInfo2.strongStyleSubTitle = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 179));
        if (JSONObject.NULL.toString().equals(patchAdInfo2.strongStyleSubTitle)) {
            patchAdInfo2.strongStyleSubTitle = "";
        }
        patchAdInfo2.strongStyleAdMark = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 171));
        if (JSONObject.NULL.toString().equals(patchAdInfo2.strongStyleAdMark)) {
            patchAdInfo2.strongStyleAdMark = "";
        }
        // The fallback rule matches weakStyleEnableClose: the text passed to new Boolean gives
        // true only if it reads "true", ignoring case.
        patchAdInfo2.strongStyleEnableClose = jSONObject.optBoolean(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 44), new Boolean(StringDecoder.decodeString(new byte[]{}, 192)).booleanValue());
        // Like the appear times, both show times default to 0 when missing and are left out by
        // toJson when 0.
        patchAdInfo2.weakStyleShowTime = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 246));
        patchAdInfo2.strongStyleShowTime = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 250));
    }

    @Override
    public JSONObject toJson(JsonModel obj, JSONObject jSONObject) {
        com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo2 = (com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchAdInfo) obj;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only non-null, non-empty strings are written, and a string left out here comes back as
        // "" when parsed.
        String str = patchAdInfo2.weakStyleIcon;
        if (str != null && !str.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 186), patchAdInfo2.weakStyleIcon);
        }
        String str2 = patchAdInfo2.weakStyleTitle;
        if (str2 != null && !str2.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 235), patchAdInfo2.weakStyleTitle);
        }
        String str3 = patchAdInfo2.weakStyleDownloadingTitle;
        if (str3 != null && !str3.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 183), patchAdInfo2.weakStyleDownloadingTitle);
        }
        String str4 = patchAdInfo2.weakStyleAdMark;
        if (str4 != null && !str4.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 142), patchAdInfo2.weakStyleAdMark);
        }
        // Example: a weakStyleAppearTime of 0 writes no key, and parsing that output sets it to 0
        // again through optLong's default.
        long j = patchAdInfo2.weakStyleAppearTime;
        if (j != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 144), j);
        }
        // Booleans are written with no check, so false stays in the output and does not fall back
        // to the default on the next parse.
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 77), patchAdInfo2.weakStyleEnableClose);
        int i = patchAdInfo2.typePortrait;
        if (i != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 90), i);
        }
        String str5 = patchAdInfo2.strongStyleCardUrl;
        if (str5 != null && !str5.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 64), patchAdInfo2.strongStyleCardUrl);
        }
        long j2 = patchAdInfo2.strongStyleAppearTime;
        if (j2 != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 182), j2);
        }
        String str6 = patchAdInfo2.strongStyleTitle;
        if (str6 != null && !str6.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 141), patchAdInfo2.strongStyleTitle);
        }
        String str7 = patchAdInfo2.strongStyleSubTitle;
        if (str7 != null && !str7.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 168), patchAdInfo2.strongStyleSubTitle);
        }
        String str8 = patchAdInfo2.strongStyleAdMark;
        if (str8 != null && !str8.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 55), patchAdInfo2.strongStyleAdMark);
        }
        // Written with no check, like weakStyleEnableClose, so an explicit false survives a round
        // trip.
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 36), patchAdInfo2.strongStyleEnableClose);
        long j3 = patchAdInfo2.weakStyleShowTime;
        if (j3 != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 1), j3);
        }
        long j4 = patchAdInfo2.strongStyleShowTime;
        if (j4 != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 187), j4);
        }
        return jSONObject;
    }
}
