/*
 * Maps an AdVideoInfo to and from a JSONObject through JsonConverter. fromJson reads timing
 * values, ids and status codes as longs or ints, plus two strings whose JSON null is turned into
 * an empty string. toJson writes each field back only when it differs from zero or the empty
 * string. Every key name is produced by a decoder call at the point of use, with separate calls on
 * the read and write paths.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.video.report.model.AdVideoInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import guard.runtime.strings.codec.impl.StringCipher;

import org.json.JSONObject;

public final class VideoInfoJsonParser implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Casting fails with ClassCastException for any model other than AdVideoInfo.
        readFields((AdVideoInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdVideoInfo) jsonModel, jsonObject);
    }

    private static void readFields(AdVideoInfo videoInfo, JSONObject jsonObject) {
        // A null object returns early and the model keeps its current values.
        if (jsonObject == null) {
            return;
        }
        // optLong yields 0 when a key is missing or its value can't be coerced, and truncates a
        // fractional number, so 1500.7 becomes 1500.
        videoInfo.startTime = jsonObject.optLong(StringDecoder.decodeString(new byte[]{}, 180));
        videoInfo.endTime = jsonObject.optLong(StringDecoder.decodeString(new byte[]{}, 186));
        videoInfo.costTime = jsonObject.optLong(StringDecoder.decodeString(new byte[]{}, 131));
        videoInfo.videoDuration = jsonObject.optLong(StringDecoder.decodeString(new byte[]{}, 78));
        videoInfo.videoStatus = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 11));
        videoInfo.videoUrl = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 155));
        // A JSON null comes back from optString as the text null, which is mapped to an empty
        // string here; a real string holding that text is mapped the same way.
        if (JSONObject.NULL.toString().equals(videoInfo.videoUrl)) {
            videoInfo.videoUrl = "";
        }
        videoInfo.llsid = jsonObject.optLong(StringCipher.decodeString(new byte[]{}, 148));
        videoInfo.creativeId = jsonObject.optLong(StringDecoder.decodeString(new byte[]{}, 6));
        videoInfo.photoId = jsonObject.optLong(StringDecoder.decodeString(new byte[]{}, 137));
        videoInfo.extraInfo = jsonObject.optString(StringCipher.decodeString(new byte[]{}, 107));
        if (JSONObject.NULL.toString().equals(videoInfo.extraInfo)) {
            videoInfo.extraInfo = "";
        }
        videoInfo.adStyle = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 21));
        videoInfo.resultType = jsonObject.optInt(StringCipher.decodeString(new byte[]{}, 243));
    }

    private static JSONObject writeFields(AdVideoInfo videoInfo, JSONObject jsonObject) {
        // With no target object a new one is created, so the return value is never null.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero-valued numbers are left out; reading them back with optLong or optInt restores 0,
        // so the round trip keeps the value.
        if (videoInfo.startTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 108), videoInfo.startTime);
        }
        if (videoInfo.endTime != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decodeString(new byte[]{}, 168), videoInfo.endTime);
        }
        if (videoInfo.costTime != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decodeString(new byte[]{}, 130), videoInfo.costTime);
        }
        if (videoInfo.videoDuration != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decodeString(new byte[]{}, 201), videoInfo.videoDuration);
        }
        if (videoInfo.videoStatus != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decodeString(new byte[]{}, 66), videoInfo.videoStatus);
        }
        // Null and empty strings are both left out, and both read back as an empty string.
        if (videoInfo.videoUrl != null && !videoInfo.videoUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringCipher.decodeString(new byte[]{}, 153), videoInfo.videoUrl);
        }
        if (videoInfo.llsid != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 152), videoInfo.llsid);
        }
        if (videoInfo.creativeId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 199), videoInfo.creativeId);
        }
        if (videoInfo.photoId != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decodeString(new byte[]{}, 32), videoInfo.photoId);
        }
        if (videoInfo.extraInfo != null && !videoInfo.extraInfo.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 49), videoInfo.extraInfo);
        }
        if (videoInfo.adStyle != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decodeString(new byte[]{}, 13), videoInfo.adStyle);
        }
        if (videoInfo.resultType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 57), videoInfo.resultType);
        }
        return jsonObject;
    }
}
