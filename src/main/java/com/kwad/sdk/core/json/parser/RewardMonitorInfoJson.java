/*
 * Converts reward monitoring records between the RewardMonitorInfo model and org.json objects, in
 * both directions. Reading copies each field out of a JSONObject with the lenient opt getters, so
 * a missing or mismatched key becomes zero, false or an empty string instead of throwing, and the
 * text of JSON null is folded back to empty. Writing walks the same fields and adds only those
 * holding a non-default value, either into an object the caller supplies or into a fresh one. Each
 * key name comes from a decoder call made at the point of use, and the class keeps no state of its
 * own.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.monitor.RewardMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import app.codec.strings.runtime.decode.ByteStringDecoder;

import org.json.JSONObject;

/**
 * Implements the JsonConverter contract for one model type: the interface methods accept any
 * JsonModel, but only RewardMonitorInfo instances get past the casts.
 */
public final class RewardMonitorInfoJson implements JsonConverter {
    @Override
	public final void parseInfo(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for any other JsonModel. Because the argument's
        // static type is now RewardMonitorInfo, overload resolution picks the private static
        // method below instead of calling this one again.
        parseInfo((RewardMonitorInfo) jsonModel, json);
    }

    @Override
    public final JSONObject buildJson(JsonModel rewardMonitorInfo, JSONObject json) {
        // Uses the same dispatch as parseInfo: the cast selects the private static builder, and a
        // wrong model type fails here before any key is written.
        return buildJson((RewardMonitorInfo) rewardMonitorInfo, json);
    }

    /**
     * Fills the given model in place. Every field assigned below is overwritten on each call, so
     * values from an earlier parse never survive, even when the key is absent now.
     */
    private static void parseInfo(RewardMonitorInfo rewardMonitorInfo, JSONObject json) {
        // A null object leaves the model exactly as it was. A null model with a non-null object
        // instead fails with NullPointerException at the first assignment.
        if (json == null) {
            return;
        }
        // optInt returns 0 when the key is absent or its value cannot be read as a number. A
        // numeric string such as "7" is coerced to 7, so the sender may use either form.
        rewardMonitorInfo.loadType = json.optInt(StringDecoder.decodeString(new byte[]{}, 232));
        rewardMonitorInfo.loadStatus = json.optInt(StringDecoder.decodeString(new byte[]{}, 43));
        rewardMonitorInfo.adCount = json.optInt(ByteStringDecoder.decodeString(new byte[]{}, 86));
        rewardMonitorInfo.loadDataDuration = json.optLong(StringDecoder.decodeString(new byte[]{}, 37));
        rewardMonitorInfo.downloadDuration = json.optLong(StringDecoder.decodeString(new byte[]{}, 97));
        rewardMonitorInfo.totalDuration = json.optLong(ByteStringDecoder.decodeString(new byte[]{}, 143));
        rewardMonitorInfo.downloadType = json.optInt(StringDecoder.decodeString(new byte[]{}, 9));
        rewardMonitorInfo.downloadSize = json.optLong(StringDecoder.decodeString(new byte[]{}, 77));
        // creativeId and posId are read with optLong, so an identifier above the int range, for
        // example 3000000000, comes through intact instead of being cut down.
        rewardMonitorInfo.creativeId = json.optLong(StringDecoder.decodeString(new byte[]{}, 146));
        rewardMonitorInfo.videoUrl = json.optString(StringDecoder.decodeString(new byte[]{}, 83));
        // For a JSON null value, optString yields the text "null" rather than the empty fallback.
        // This comparison turns that text into "", so a null value and a missing key both end up
        // as empty. A genuine string "null" is folded the same way, and the same check follows
        // every optString read below.
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.videoUrl)) {
            rewardMonitorInfo.videoUrl = "";
        }
        rewardMonitorInfo.videoDuration = json.optLong(ByteStringDecoder.decodeString(new byte[]{}, 2));
        rewardMonitorInfo.dataLoadInterval = json.optLong(StringDecoder.decodeString(new byte[]{}, 119));
        rewardMonitorInfo.dataDownloadInterval = json.optLong(StringDecoder.decodeString(new byte[]{}, 205));
        rewardMonitorInfo.adSceneType = json.optInt(ByteStringDecoder.decodeString(new byte[]{}, 29));
        rewardMonitorInfo.renderDuration = json.optLong(ByteStringDecoder.decodeString(new byte[]{}, 15));
        rewardMonitorInfo.currentDuration = json.optLong(ByteStringDecoder.decodeString(new byte[]{}, 200));
        rewardMonitorInfo.pageStatus = json.optInt(ByteStringDecoder.decodeString(new byte[]{}, 126));
        rewardMonitorInfo.subStage = json.optString(StringDecoder.decodeString(new byte[]{}, 36));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.subStage)) {
            rewardMonitorInfo.subStage = "";
        }
        rewardMonitorInfo.launchFrom = json.optString(StringDecoder.decodeString(new byte[]{}, 69));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.launchFrom)) {
            rewardMonitorInfo.launchFrom = "";
        }
        rewardMonitorInfo.rewardType = json.optInt(ByteStringDecoder.decodeString(new byte[]{}, 20));
        rewardMonitorInfo.taskType = json.optInt(ByteStringDecoder.decodeString(new byte[]{}, 249));
        rewardMonitorInfo.taskStep = json.optInt(ByteStringDecoder.decodeString(new byte[]{}, 79));
        rewardMonitorInfo.posId = json.optLong(StringDecoder.decodeString(new byte[]{}, 48));
        rewardMonitorInfo.materialType = json.optInt(StringDecoder.decodeString(new byte[]{}, 218));
        rewardMonitorInfo.materialRenderType = json.optString(ByteStringDecoder.decodeString(new byte[]{}, 204));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.materialRenderType)) {
            rewardMonitorInfo.materialRenderType = "";
        }
        rewardMonitorInfo.operationType = json.optInt(StringDecoder.decodeString(new byte[]{}, 126));
        rewardMonitorInfo.tkRenderType = json.optInt(StringDecoder.decodeString(new byte[]{}, 41));
        rewardMonitorInfo.callbackType = json.optString(StringDecoder.decodeString(new byte[]{}, 32));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.callbackType)) {
            rewardMonitorInfo.callbackType = "";
        }
        // optBoolean gives false when the key is missing, and it accepts the string "true" in any
        // letter case as true.
        rewardMonitorInfo.enableRewardLayoutOptimise = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 173));
        rewardMonitorInfo.enableFullscreenLayoutOptimise = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 198));
        rewardMonitorInfo.rewardTaskType = json.optInt(ByteStringDecoder.decodeString(new byte[]{}, 239));
        rewardMonitorInfo.fraudVerifyType = json.optInt(StringDecoder.decodeString(new byte[]{}, 159));
        rewardMonitorInfo.fraudVerifyCode = json.optInt(ByteStringDecoder.decodeString(new byte[]{}, 144));
        rewardMonitorInfo.interceptReason = json.optString(StringDecoder.decodeString(new byte[]{}, 234));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.interceptReason)) {
            rewardMonitorInfo.interceptReason = "";
        }
    }

    /**
     * Fields that are 0, false, null or empty are skipped without removing anything. If the caller
     * passes an object that already holds one of these keys, a default field leaves the old value
     * there instead of clearing it.
     */
    private static JSONObject buildJson(RewardMonitorInfo rewardMonitorInfo, JSONObject json) {
        // Passing null is allowed: a fresh object is created and becomes the return value, so
        // callers must use the result rather than their own reference.
        if (json == null) {
            json = new JSONObject();
        }
        // Skipping zeros still round-trips with parseInfo when the keys match. With loadType 0,
        // the key is not written, the key is then absent, and optInt reads it back as 0. A field
        // whose real value is 0 therefore cannot be told apart from one that was never set.
        if (rewardMonitorInfo.loadType != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decodeString(new byte[]{}, 233), rewardMonitorInfo.loadType);
        }
        if (rewardMonitorInfo.loadStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 236), rewardMonitorInfo.loadStatus);
        }
        if (rewardMonitorInfo.adCount != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decodeString(new byte[]{}, 15), rewardMonitorInfo.adCount);
        }
        if (rewardMonitorInfo.loadDataDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 156), rewardMonitorInfo.loadDataDuration);
        }
        if (rewardMonitorInfo.downloadDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 85), rewardMonitorInfo.downloadDuration);
        }
        if (rewardMonitorInfo.totalDuration != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decodeString(new byte[]{}, 197), rewardMonitorInfo.totalDuration);
        }
        if (rewardMonitorInfo.downloadType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 244), rewardMonitorInfo.downloadType);
        }
        if (rewardMonitorInfo.downloadSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 250), rewardMonitorInfo.downloadSize);
        }
        if (rewardMonitorInfo.creativeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 155), rewardMonitorInfo.creativeId);
        }
        // Strings are written only when non-null and non-empty. Both cases read back as "" through
        // optString, so after a round trip the model holds empty text, never null.
        if (!(rewardMonitorInfo.videoUrl == null || rewardMonitorInfo.videoUrl.equals(""))) {
            JsonUtils.putValue(json, ByteStringDecoder.decodeString(new byte[]{}, 206), rewardMonitorInfo.videoUrl);
        }
        if (rewardMonitorInfo.videoDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 5), rewardMonitorInfo.videoDuration);
        }
        if (rewardMonitorInfo.dataLoadInterval != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decodeString(new byte[]{}, 36), rewardMonitorInfo.dataLoadInterval);
        }
        if (rewardMonitorInfo.dataDownloadInterval != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decodeString(new byte[]{}, 222), rewardMonitorInfo.dataDownloadInterval);
        }
        if (rewardMonitorInfo.adSceneType != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decodeString(new byte[]{}, 161), rewardMonitorInfo.adSceneType);
        }
        if (rewardMonitorInfo.renderDuration != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decodeString(new byte[]{}, 236), rewardMonitorInfo.renderDuration);
        }
        if (rewardMonitorInfo.currentDuration != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decodeString(new byte[]{}, 121), rewardMonitorInfo.currentDuration);
        }
        if (rewardMonitorInfo.pageStatus != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decodeString(new byte[]{}, 254), rewardMonitorInfo.pageStatus);
        }
        if (!(rewardMonitorInfo.subStage == null || rewardMonitorInfo.subStage.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 63), rewardMonitorInfo.subStage);
        }
        if (!(rewardMonitorInfo.launchFrom == null || rewardMonitorInfo.launchFrom.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 35), rewardMonitorInfo.launchFrom);
        }
        if (rewardMonitorInfo.rewardType != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decodeString(new byte[]{}, 215), rewardMonitorInfo.rewardType);
        }
        if (rewardMonitorInfo.taskType != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decodeString(new byte[]{}, 52), rewardMonitorInfo.taskType);
        }
        if (rewardMonitorInfo.taskStep != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decodeString(new byte[]{}, 223), rewardMonitorInfo.taskStep);
        }
        if (rewardMonitorInfo.posId != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 106), rewardMonitorInfo.posId);
        }
        if (rewardMonitorInfo.materialType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 232), rewardMonitorInfo.materialType);
        }
        if (!(rewardMonitorInfo.materialRenderType == null || rewardMonitorInfo.materialRenderType.equals(""))) {
            JsonUtils.putValue(json, ByteStringDecoder.decodeString(new byte[]{}, 245), rewardMonitorInfo.materialRenderType);
        }
        if (rewardMonitorInfo.operationType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 103), rewardMonitorInfo.operationType);
        }
        if (rewardMonitorInfo.tkRenderType != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decodeString(new byte[]{}, 248), rewardMonitorInfo.tkRenderType);
        }
        if (!(rewardMonitorInfo.callbackType == null || rewardMonitorInfo.callbackType.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 170), rewardMonitorInfo.callbackType);
        }
        // Booleans are written only when true. False is what optBoolean returns for a missing key,
        // so leaving it out loses nothing on the way back.
        if (rewardMonitorInfo.enableRewardLayoutOptimise) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 36), rewardMonitorInfo.enableRewardLayoutOptimise);
        }
        if (rewardMonitorInfo.enableFullscreenLayoutOptimise) {
            JsonUtils.putValue(json, ByteStringDecoder.decodeString(new byte[]{}, 218), rewardMonitorInfo.enableFullscreenLayoutOptimise);
        }
        if (rewardMonitorInfo.rewardTaskType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 119), rewardMonitorInfo.rewardTaskType);
        }
        if (rewardMonitorInfo.fraudVerifyType != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decodeString(new byte[]{}, 206), rewardMonitorInfo.fraudVerifyType);
        }
        if (rewardMonitorInfo.fraudVerifyCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 184), rewardMonitorInfo.fraudVerifyCode);
        }
        if (!(rewardMonitorInfo.interceptReason == null || rewardMonitorInfo.interceptReason.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 209), rewardMonitorInfo.interceptReason);
        }
        // Returns either the caller's object, now mutated, or the newly created one. It may hold
        // no keys at all if every field had its default value.
        return json;
    }
}
