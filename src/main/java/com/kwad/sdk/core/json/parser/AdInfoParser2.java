/*
 * Converts an AdInfo model to and from an org.json JSONObject under the JsonConverter contract.
 * parseJson and toJson only cast the model and hand off to two static helpers. The reader fills
 * every AdInfo field, allocating each nested model and passing it its sub-object. The writer emits
 * nested models through JsonUtils.putJsonModel and other fields through JsonUtils.putValue. Each
 * key is the string returned by a StringDecoder or TextDecoder call at that point, and no state is
 * kept between calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import codec.strings.text.decoder.TextDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so one instance can convert any number of AdInfo objects.
 */
public final class AdInfoParser2 implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAdInfo((AdInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildAdInfoJson((AdInfo) jsonModel, jSONObject);
    }

    /**
     * Overwrites adInfo in place and replaces every nested model with a new instance, so values
     * from an earlier parse are not merged with the new ones.
     */
    private static void parseAdInfo(AdInfo adInfo, JSONObject jSONObject) {
        // A null source leaves adInfo entirely untouched, nested models included, rather than
        // resetting it.
        if (jSONObject == null) {
            return;
        }
        // The nested object is created before the lookup, so adBaseInfo is non-null afterwards
        // even when the key is absent and optJSONObject yields null; what its parseJson does with
        // null is up to that class. The same pattern repeats for every nested model below.
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 226)));
        adInfo.advertiserInfo = new AdInfo.AdvertiserInfo();
        adInfo.advertiserInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 39)));
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        adInfo.adConversionInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decodeString(new byte[]{}, 125)));
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        adInfo.adMaterialInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decodeString(new byte[]{}, 147)));
        // A fresh list every call, so a missing or non-array value leaves an empty list rather
        // than null.
        adInfo.adTrackInfoList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(TextDecoder.decodeString(new byte[]{}, 59));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Every index appends one entry even when the element is not an object and
                // optJSONObject(i) returns null, so the list length equals the array length; an
                // array of three items, one of them a number, still yields three AdTrackInfo
                // entries.
                AdInfo.AdTrackInfo adTrackInfo = new AdInfo.AdTrackInfo();
                adTrackInfo.parseJson(optJSONArray.optJSONObject(i));
                adInfo.adTrackInfoList.add(adTrackInfo);
            }
        }
        adInfo.downloadSafeInfo = new AdInfo.DownloadSafeInfo();
        adInfo.downloadSafeInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decodeString(new byte[]{}, 48)));
        adInfo.unDownloadConf = new AdInfo.UnDownloadConf();
        adInfo.unDownloadConf.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 245)));
        // The org.json opt getters return 0 or false when the key is missing or its value cannot
        // be coerced; a status of "abc" reads as 0.
        adInfo.status = jSONObject.optInt(TextDecoder.decodeString(new byte[]{}, 228));
        adInfo.progress = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 160));
        adInfo.soFarBytes = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 50));
        adInfo.totalBytes = jSONObject.optLong(TextDecoder.decodeString(new byte[]{}, 170));
        adInfo.downloadFilePath = jSONObject.optString(TextDecoder.decodeString(new byte[]{}, 84));
        // optString renders a JSON null as the text "null"; comparing with
        // JSONObject.NULL.toString() maps that back to an empty string. A genuine string value
        // "null" is also turned into "" here.
        if (JSONObject.NULL.toString().equals(adInfo.downloadFilePath)) {
            adInfo.downloadFilePath = "";
        }
        adInfo.downloadId = jSONObject.optString(TextDecoder.decodeString(new byte[]{}, 225));
        if (JSONObject.NULL.toString().equals(adInfo.downloadId)) {
            adInfo.downloadId = "";
        }
        adInfo.mStartDownloadTime = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 168));
        adInfo.isAllowVideoAutoPlay = jSONObject.optBoolean(TextDecoder.decodeString(new byte[]{}, 232));
        adInfo.ksUaPattern = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 231));
        adInfo.unionMark = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 112));
        adInfo.adPreloadInfo = new AdInfo.AdPreloadInfo();
        adInfo.adPreloadInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 249)));
        adInfo.adSplashInfo = new AdInfo.AdSplashInfo();
        adInfo.adSplashInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 253)));
        adInfo.adBannerInfo = new AdInfo.AdBannerInfo();
        adInfo.adBannerInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 70)));
        adInfo.adDrawInfo = new AdInfo.AdDrawInfo();
        adInfo.adDrawInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 159)));
        adInfo.adStyleInfo = new AdStyleInfo();
        adInfo.adStyleInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 157)));
        adInfo.adStyleInfo2 = new AdStyleInfo();
        adInfo.adStyleInfo2.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 226)));
        adInfo.adAggregateInfo = new AdInfo.AdAggregateInfo();
        adInfo.adAggregateInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decodeString(new byte[]{}, 221)));
        adInfo.adRewardInfo = new AdInfo.AdRewardInfo();
        adInfo.adRewardInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decodeString(new byte[]{}, 198)));
        // Same null-to-empty mapping as downloadFilePath, applied again to trace at the end.
        adInfo.serverExt = jSONObject.optString(TextDecoder.decodeString(new byte[]{}, 21));
        if (JSONObject.NULL.toString().equals(adInfo.serverExt)) {
            adInfo.serverExt = "";
        }
        adInfo.adStyleConfInfo = new AdInfo.AdStyleConfInfo();
        adInfo.adStyleConfInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 36)));
        adInfo.fullScreenVideoInfo = new AdInfo.FullScreenVideoInfo();
        adInfo.fullScreenVideoInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decodeString(new byte[]{}, 254)));
        adInfo.adFeedInfo = new AdInfo.AdFeedInfo();
        adInfo.adFeedInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 92)));
        adInfo.adInsertScreenInfo = new AdInfo.AdInsertScreenInfo();
        adInfo.adInsertScreenInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decodeString(new byte[]{}, 163)));
        adInfo.adProductInfo = new AdProductInfo();
        adInfo.adProductInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 1)));
        // A missing key gives 0, which buildAdInfoJson treats as unset and leaves out.
        adInfo.ocpcActionType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 152));
        adInfo.adMatrixInfo = new AdMatrixInfo();
        adInfo.adMatrixInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decodeString(new byte[]{}, 92)));
        adInfo.trace = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 182));
        if (JSONObject.NULL.toString().equals(adInfo.trace)) {
            adInfo.trace = "";
        }
    }

    /**
     * Field order mirrors parseAdInfo, though order does not affect lookup by key.
     */
    private static JSONObject buildAdInfoJson(AdInfo adInfo, JSONObject jSONObject) {
        // Passing null gets a newly created object; otherwise the caller's object is filled and
        // returned as the same reference, not a copy.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Nested models are handed to putJsonModel with no check here; any null handling lies
        // inside JsonUtils.
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decodeString(new byte[]{}, 196), adInfo.adBaseInfo);
        JsonUtils.putJsonModel(jSONObject, TextDecoder.decodeString(new byte[]{}, 232), adInfo.advertiserInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decodeString(new byte[]{}, 25), adInfo.adConversionInfo);
        JsonUtils.putJsonModel(jSONObject, TextDecoder.decodeString(new byte[]{}, 156), adInfo.adMaterialInfo);
        // The track list is passed whole to putValue with no empty check, unlike the scalar
        // fields.
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 251), adInfo.adTrackInfoList);
        JsonUtils.putJsonModel(jSONObject, TextDecoder.decodeString(new byte[]{}, 0), adInfo.downloadSafeInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decodeString(new byte[]{}, 198), adInfo.unDownloadConf);
        // Zero counts as unset and is omitted; on reading, optInt turns an absent key back into 0,
        // so a status of 0 and a missing status parse the same.
        if (!(adInfo.status == 0)) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 175), adInfo.status);
        }
        if (!(adInfo.progress == 0)) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 122), adInfo.progress);
        }
        if (!(adInfo.soFarBytes == 0)) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 11), adInfo.soFarBytes);
        }
        if (!(adInfo.totalBytes == 0)) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 0), adInfo.totalBytes);
        }
        // Null and "" are both omitted; because parseAdInfo turns an absent key into "", a null
        // downloadFilePath is read back as "" rather than null.
        String str = adInfo.downloadFilePath;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 181), adInfo.downloadFilePath);
        }
        String str2 = adInfo.downloadId;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 132), adInfo.downloadId);
        }
        if (!(adInfo.mStartDownloadTime == 0)) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 83), adInfo.mStartDownloadTime);
        }
        // Booleans are written only when true; false is left out, and optBoolean reads a missing
        // key as false.
        if (adInfo.isAllowVideoAutoPlay) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 11), adInfo.isAllowVideoAutoPlay);
        }
        if (adInfo.ksUaPattern) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 67), adInfo.ksUaPattern);
        }
        if (adInfo.unionMark) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 198), adInfo.unionMark);
        }
        // Second run of nested models, in the same order parseAdInfo reads them from preload to
        // reward.
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decodeString(new byte[]{}, 72), adInfo.adPreloadInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decodeString(new byte[]{}, 1), adInfo.adSplashInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decodeString(new byte[]{}, 246), adInfo.adBannerInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decodeString(new byte[]{}, 77), adInfo.adDrawInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decodeString(new byte[]{}, 80), adInfo.adStyleInfo);
        JsonUtils.putJsonModel(jSONObject, TextDecoder.decodeString(new byte[]{}, 173), adInfo.adStyleInfo2);
        JsonUtils.putJsonModel(jSONObject, TextDecoder.decodeString(new byte[]{}, 6), adInfo.adAggregateInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decodeString(new byte[]{}, 124), adInfo.adRewardInfo);
        // serverExt follows the same null-or-empty omission as downloadFilePath.
        String str3 = adInfo.serverExt;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 163), adInfo.serverExt);
        }
        JsonUtils.putJsonModel(jSONObject, TextDecoder.decodeString(new byte[]{}, 165), adInfo.adStyleConfInfo);
        JsonUtils.putJsonModel(jSONObject, TextDecoder.decodeString(new byte[]{}, 231), adInfo.fullScreenVideoInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decodeString(new byte[]{}, 41), adInfo.adFeedInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decodeString(new byte[]{}, 28), adInfo.adInsertScreenInfo);
        JsonUtils.putJsonModel(jSONObject, TextDecoder.decodeString(new byte[]{}, 237), adInfo.adProductInfo);
        // ocpcActionType of 0 is omitted like the other numeric fields.
        if (!(adInfo.ocpcActionType == 0)) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 156), adInfo.ocpcActionType);
        }
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decodeString(new byte[]{}, 247), adInfo.adMatrixInfo);
        // trace is the last field written; null or empty is omitted.
        String str4 = adInfo.trace;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 141), adInfo.trace);
        }
        // The object returned is either the caller's own or the one created in the null branch.
        return jSONObject;
    }
}
