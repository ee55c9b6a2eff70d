/*
 * Maps the base-info section of an ad between an AdInfo.AdBaseInfo object and org.json, as the
 * JsonConverter whose parseJson and toJson entry points are called from JsonModel code. Both entry
 * points cast the model and hand it to a private static worker, so the converter holds no state
 * and one instance can serve any number of objects. Reading overwrites fields with opt calls, so
 * missing keys give zero, empty, false or an explicit fallback instead of throwing, and nested
 * sections go to their own models. Writing adds a key only when its field holds a non-empty value,
 * apart from a few keys that are always written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.decoder.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields; the instance methods only satisfy the JsonConverter signature and pass the work
 * to the static helpers below.
 */
public final class AdBaseInfoJsonConverter implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel obj, JSONObject jSONObject) {
        // The cast throws ClassCastException for any JsonModel that is not an AdInfo.AdBaseInfo,
        // before any field is read.
        parseAdBaseInfo((AdInfo.AdBaseInfo) obj, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel obj, JSONObject jSONObject) {
        // Same cast rule as parseJson; the result is the caller's object when one is passed,
        // otherwise a new one.
        return toAdBaseInfoJson((AdInfo.AdBaseInfo) obj, jSONObject);
    }

    /**
     * Assigns every field in place, so earlier values are replaced even when a key is absent:
     * optLong and optInt give 0, optString gives an empty string and optBoolean gives false.
     * adBaseInfo must be non-null, or the first assignment throws NullPointerException.
     */
    private static void parseAdBaseInfo(AdInfo.AdBaseInfo adBaseInfo, JSONObject jSONObject) {
        // A null source leaves every field as it was, unlike an empty object, which resets all of
        // them to their fallbacks.
        if (jSONObject == null) {
            return;
        }
        // optLong and optInt also accept numeric strings and cut fractions, so a value of 4.9 is
        // stored as 4; only a missing or unconvertible value gives 0.
        adBaseInfo.creativeId = jSONObject.optLong(StringDecoder.decode(new byte[0], 205));
        adBaseInfo.adSourceType = jSONObject.optInt(StringDecoder.decode(new byte[0], 84));
        adBaseInfo.liveStreamId = jSONObject.optString(StringDecoder.decode(new byte[0], 201));
        // optString returns the text null for a JSON null rather than an empty string, so this
        // comparison turns it back into empty; a real string whose content is null is cleared the
        // same way. The same check follows each string field below.
        if (JSONObject.NULL.toString().equals(adBaseInfo.liveStreamId)) {
            adBaseInfo.liveStreamId = "";
        }
        adBaseInfo.roiType = jSONObject.optInt(StringDecoder.decode(new byte[0], 45));
        adBaseInfo.liveDisplayWatchingCount = jSONObject.optLong(TextDecoder.decode(new byte[0], 161));
        adBaseInfo.universeLiveType = jSONObject.optInt(TextDecoder.decode(new byte[0], 32));
        adBaseInfo.viewCount = jSONObject.optLong(StringDecoder.decode(new byte[0], 220));
        adBaseInfo.sdkExtraData = jSONObject.optString(StringDecoder.decode(new byte[0], 212));
        if (JSONObject.NULL.toString().equals(adBaseInfo.sdkExtraData)) {
            adBaseInfo.sdkExtraData = "";
        }
        adBaseInfo.adDescription = jSONObject.optString(StringDecoder.decode(new byte[0], 127));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adDescription)) {
            adBaseInfo.adDescription = "";
        }
        adBaseInfo.installAppLabel = jSONObject.optString(StringDecoder.decode(new byte[0], 232));
        if (JSONObject.NULL.toString().equals(adBaseInfo.installAppLabel)) {
            adBaseInfo.installAppLabel = "";
        }
        adBaseInfo.openAppLabel = jSONObject.optString(StringDecoder.decode(new byte[0], 31));
        if (JSONObject.NULL.toString().equals(adBaseInfo.openAppLabel)) {
            adBaseInfo.openAppLabel = "";
        }
        adBaseInfo.adMarkIcon = jSONObject.optString(TextDecoder.decode(new byte[0], 39));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adMarkIcon)) {
            adBaseInfo.adMarkIcon = "";
        }
        adBaseInfo.adGrayMarkIcon = jSONObject.optString(TextDecoder.decode(new byte[0], 208));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adGrayMarkIcon)) {
            adBaseInfo.adGrayMarkIcon = "";
        }
        adBaseInfo.adSourceDescription = jSONObject.optString(StringDecoder.decode(new byte[0], 25));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adSourceDescription)) {
            adBaseInfo.adSourceDescription = "";
        }
        adBaseInfo.adOperationType = jSONObject.optInt(StringDecoder.decode(new byte[0], 221));
        adBaseInfo.adActionDescription = jSONObject.optString(StringDecoder.decode(new byte[0], 83));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adActionDescription)) {
            adBaseInfo.adActionDescription = "";
        }
        adBaseInfo.adActionBarColor = jSONObject.optString(TextDecoder.decode(new byte[0], 206));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adActionBarColor)) {
            adBaseInfo.adActionBarColor = "";
        }
        adBaseInfo.adShowDuration = jSONObject.optInt(TextDecoder.decode(new byte[0], 96));
        adBaseInfo.appName = jSONObject.optString(StringDecoder.decode(new byte[0], 178));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appName)) {
            adBaseInfo.appName = "";
        }
        adBaseInfo.realAppName = jSONObject.optString(TextDecoder.decode(new byte[0], 224));
        if (JSONObject.NULL.toString().equals(adBaseInfo.realAppName)) {
            adBaseInfo.realAppName = "";
        }
        adBaseInfo.appIconUrl = jSONObject.optString(TextDecoder.decode(new byte[0], 221));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appIconUrl)) {
            adBaseInfo.appIconUrl = "";
        }
        adBaseInfo.appPackageName = jSONObject.optString(TextDecoder.decode(new byte[0], 115));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appPackageName)) {
            adBaseInfo.appPackageName = "";
        }
        // appScore goes through optInt, so a fractional score such as 4.5 is stored as 4.
        adBaseInfo.appScore = jSONObject.optInt(StringDecoder.decode(new byte[0], 211));
        adBaseInfo.appDownloadCountDesc = jSONObject.optString(TextDecoder.decode(new byte[0], 15));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appDownloadCountDesc)) {
            adBaseInfo.appDownloadCountDesc = "";
        }
        adBaseInfo.appCategory = jSONObject.optString(StringDecoder.decode(new byte[0], 75));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appCategory)) {
            adBaseInfo.appCategory = "";
        }
        adBaseInfo.appVersion = jSONObject.optString(TextDecoder.decode(new byte[0], 244));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appVersion)) {
            adBaseInfo.appVersion = "";
        }
        adBaseInfo.corporationName = jSONObject.optString(TextDecoder.decode(new byte[0], 183));
        if (JSONObject.NULL.toString().equals(adBaseInfo.corporationName)) {
            adBaseInfo.corporationName = "";
        }
        adBaseInfo.packageSize = jSONObject.optLong(TextDecoder.decode(new byte[0], 245));
        // A fresh list is assigned before reading, so a missing key, or one whose value is not an
        // array, leaves an empty list rather than null or the previous contents.
        adBaseInfo.appImageUrl = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(TextDecoder.decode(new byte[0], 204));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element is cast to String, so a number or nested object in the array throws
                // ClassCastException. The exception leaves this method, and every field after this
                // point keeps its old value.
                adBaseInfo.appImageUrl.add((String) optJSONArray.opt(i));
            }
        }
        // A new MaterialSize always replaces the old one and is then given the nested object,
        // which optJSONObject returns as null when the key is missing or its value is not an
        // object.
        adBaseInfo.appImageSize = new AdInfo.MaterialSize();
        adBaseInfo.appImageSize.parseJson(jSONObject.optJSONObject(TextDecoder.decode(new byte[0], 38)));
        adBaseInfo.appDescription = jSONObject.optString(StringDecoder.decode(new byte[0], 48));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appDescription)) {
            adBaseInfo.appDescription = "";
        }
        adBaseInfo.enableSkipAd = jSONObject.optInt(StringDecoder.decode(new byte[0], 130));
        // These four cache settings pass an explicit fallback, which is used only when the key is
        // absent or its value cannot be converted. The fallback text is converted with the boxed
        // constructors on every call, even when the key is present, and text that is not a number
        // throws NumberFormatException here.
        adBaseInfo.adCacheSwitch = jSONObject.optInt(StringDecoder.decode(new byte[0], 17), new Integer(TextDecoder.decode(new byte[0], 93)).intValue());
        adBaseInfo.adCacheSecond = jSONObject.optLong(TextDecoder.decode(new byte[0], 99), new Long(StringDecoder.decode(new byte[0], 65)).longValue());
        adBaseInfo.adCacheStrategy = jSONObject.optInt(TextDecoder.decode(new byte[0], 158), new Integer(StringDecoder.decode(new byte[0], 100)).intValue());
        adBaseInfo.adCacheSize = jSONObject.optInt(TextDecoder.decode(new byte[0], 11), new Integer(TextDecoder.decode(new byte[0], 61)).intValue());
        adBaseInfo.adRolloutSize = jSONObject.optInt(TextDecoder.decode(new byte[0], 170));
        adBaseInfo.skipSecond = jSONObject.optInt(TextDecoder.decode(new byte[0], 52));
        adBaseInfo.ecpm = jSONObject.optInt(TextDecoder.decode(new byte[0], 225));
        adBaseInfo.videoPlayedNS = jSONObject.optString(TextDecoder.decode(new byte[0], 195));
        if (JSONObject.NULL.toString().equals(adBaseInfo.videoPlayedNS)) {
            adBaseInfo.videoPlayedNS = "";
        }
        adBaseInfo.videoPlayedNSConfig = jSONObject.optString(StringDecoder.decode(new byte[0], 53));
        if (JSONObject.NULL.toString().equals(adBaseInfo.videoPlayedNSConfig)) {
            adBaseInfo.videoPlayedNSConfig = "";
        }
        adBaseInfo.productName = jSONObject.optString(StringDecoder.decode(new byte[0], 142));
        if (JSONObject.NULL.toString().equals(adBaseInfo.productName)) {
            adBaseInfo.productName = "";
        }
        // A fresh ABParams is assigned before the parse attempt, so mABParams is never null after
        // this method returns. toAdBaseInfoJson relies on this when it calls toJson on it.
        adBaseInfo.mABParams = new ABParams();
        // A missing key gives an empty string, and constructing a JSONObject from empty text
        // throws, so an absent entry takes the same catch path as malformed text.
        try {
            // the AB params arrive as a JSON string; malformed content leaves the defaults
            adBaseInfo.mABParams.parseJson(new JSONObject(jSONObject.optString(TextDecoder.decode(new byte[0], 158))));
        } catch (Exception unused) {
        }
        adBaseInfo.showUrl = jSONObject.optString(TextDecoder.decode(new byte[0], 112));
        if (JSONObject.NULL.toString().equals(adBaseInfo.showUrl)) {
            adBaseInfo.showUrl = "";
        }
        adBaseInfo.clickUrl = jSONObject.optString(TextDecoder.decode(new byte[0], 122));
        if (JSONObject.NULL.toString().equals(adBaseInfo.clickUrl)) {
            adBaseInfo.clickUrl = "";
        }
        adBaseInfo.convUrl = jSONObject.optString(TextDecoder.decode(new byte[0], 224));
        if (JSONObject.NULL.toString().equals(adBaseInfo.convUrl)) {
            adBaseInfo.convUrl = "";
        }
        adBaseInfo.adAttributeType = jSONObject.optInt(StringDecoder.decode(new byte[0], 173));
        // Like appImageSize, a new H5Config replaces any previous one and receives the nested
        // object, or null when that object is absent.
        adBaseInfo.apiExpParam = new AdInfo.H5Config();
        adBaseInfo.apiExpParam.parseJson(jSONObject.optJSONObject(TextDecoder.decode(new byte[0], 84)));
        adBaseInfo.taskType = jSONObject.optInt(TextDecoder.decode(new byte[0], 178));
        adBaseInfo.campaignType = jSONObject.optInt(StringDecoder.decode(new byte[0], 24));
        adBaseInfo.itemType = jSONObject.optInt(StringDecoder.decode(new byte[0], 201));
        adBaseInfo.industryFirstLevelId = jSONObject.optInt(StringDecoder.decode(new byte[0], 21));
        // optBoolean accepts a boolean or the strings true and false in any case, and gives false
        // for anything else, including a missing key.
        adBaseInfo.extraClickReward = jSONObject.optBoolean(TextDecoder.decode(new byte[0], 153));
        adBaseInfo.enableClientProofreadTime = jSONObject.optBoolean(TextDecoder.decode(new byte[0], 60));
    }

    /**
     * Adds this object's fields to jSONObject and returns it, or builds and returns a new object
     * when none is given, so callers can merge base info into an object they already hold.
     * adBaseInfo must be non-null.
     */
    private static JSONObject toAdBaseInfoJson(AdInfo.AdBaseInfo adBaseInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Numbers are skipped when zero: a creativeId of 0 adds no key, while 42 adds one holding
        // 42.
        if (adBaseInfo.creativeId != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[0], 215), adBaseInfo.creativeId);
        }
        if (adBaseInfo.adSourceType != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[0], 9), adBaseInfo.adSourceType);
        }
        // The null check comes first so that equals is never called on null; an empty string is
        // then skipped the same way a zero number is.
        if (adBaseInfo.liveStreamId != null && !adBaseInfo.liveStreamId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 140), adBaseInfo.liveStreamId);
        }
        if (adBaseInfo.roiType != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[0], 165), adBaseInfo.roiType);
        }
        if (adBaseInfo.liveDisplayWatchingCount != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[0], 234), adBaseInfo.liveDisplayWatchingCount);
        }
        if (adBaseInfo.universeLiveType != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[0], 5), adBaseInfo.universeLiveType);
        }
        if (adBaseInfo.viewCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 122), adBaseInfo.viewCount);
        }
        if (adBaseInfo.sdkExtraData != null && !adBaseInfo.sdkExtraData.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 171), adBaseInfo.sdkExtraData);
        }
        if (adBaseInfo.adDescription != null && !adBaseInfo.adDescription.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 105), adBaseInfo.adDescription);
        }
        if (adBaseInfo.installAppLabel != null && !adBaseInfo.installAppLabel.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[0], 118), adBaseInfo.installAppLabel);
        }
        if (adBaseInfo.openAppLabel != null && !adBaseInfo.openAppLabel.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[0], 90), adBaseInfo.openAppLabel);
        }
        if (adBaseInfo.adMarkIcon != null && !adBaseInfo.adMarkIcon.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[0], 154), adBaseInfo.adMarkIcon);
        }
        if (adBaseInfo.adGrayMarkIcon != null && !adBaseInfo.adGrayMarkIcon.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 205), adBaseInfo.adGrayMarkIcon);
        }
        if (adBaseInfo.adSourceDescription != null && !adBaseInfo.adSourceDescription.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[0], 46), adBaseInfo.adSourceDescription);
        }
        if (adBaseInfo.adOperationType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 4), adBaseInfo.adOperationType);
        }
        if (adBaseInfo.adActionDescription != null && !adBaseInfo.adActionDescription.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[0], 176), adBaseInfo.adActionDescription);
        }
        if (adBaseInfo.adActionBarColor != null && !adBaseInfo.adActionBarColor.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[0], 60), adBaseInfo.adActionBarColor);
        }
        if (adBaseInfo.adShowDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 65), adBaseInfo.adShowDuration);
        }
        if (adBaseInfo.appName != null && !adBaseInfo.appName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 87), adBaseInfo.appName);
        }
        if (adBaseInfo.realAppName != null && !adBaseInfo.realAppName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 39), adBaseInfo.realAppName);
        }
        if (adBaseInfo.appIconUrl != null && !adBaseInfo.appIconUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 212), adBaseInfo.appIconUrl);
        }
        if (adBaseInfo.appPackageName != null && !adBaseInfo.appPackageName.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[0], 202), adBaseInfo.appPackageName);
        }
        if (adBaseInfo.appScore != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[0], 53), adBaseInfo.appScore);
        }
        if (adBaseInfo.appDownloadCountDesc != null && !adBaseInfo.appDownloadCountDesc.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[0], 28), adBaseInfo.appDownloadCountDesc);
        }
        if (adBaseInfo.appCategory != null && !adBaseInfo.appCategory.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 65), adBaseInfo.appCategory);
        }
        if (adBaseInfo.appVersion != null && !adBaseInfo.appVersion.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 10), adBaseInfo.appVersion);
        }
        if (adBaseInfo.corporationName != null && !adBaseInfo.corporationName.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[0], 107), adBaseInfo.corporationName);
        }
        // packageSize is a long and is skipped only when exactly 0.
        if (adBaseInfo.packageSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 199), adBaseInfo.packageSize);
        }
        // The image list and its size model have no emptiness check, so their keys are written
        // even when the list is empty.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 182), adBaseInfo.appImageUrl);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[0], 81), adBaseInfo.appImageSize);
        if (adBaseInfo.appDescription != null && !adBaseInfo.appDescription.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[0], 137), adBaseInfo.appDescription);
        }
        if (adBaseInfo.enableSkipAd != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 190), adBaseInfo.enableSkipAd);
        }
        // Unlike the other numbers, the four cache settings are written even when zero. The parser
        // gives its cache keys explicit fallbacks rather than 0, so for them an absent key and a
        // zero are not treated alike.
        JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[0], 161), adBaseInfo.adCacheSwitch);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 150), adBaseInfo.adCacheSecond);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 50), adBaseInfo.adCacheStrategy);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 212), adBaseInfo.adCacheSize);
        // The remaining numbers go back to the skip-when-zero rule.
        if (adBaseInfo.adRolloutSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 116), adBaseInfo.adRolloutSize);
        }
        if (adBaseInfo.skipSecond != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[0], 254), adBaseInfo.skipSecond);
        }
        if (adBaseInfo.ecpm != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 36), adBaseInfo.ecpm);
        }
        if (adBaseInfo.videoPlayedNS != null && !adBaseInfo.videoPlayedNS.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[0], 120), adBaseInfo.videoPlayedNS);
        }
        if (adBaseInfo.videoPlayedNSConfig != null && !adBaseInfo.videoPlayedNSConfig.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[0], 229), adBaseInfo.videoPlayedNSConfig);
        }
        if (adBaseInfo.productName != null && !adBaseInfo.productName.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[0], 153), adBaseInfo.productName);
        }
        // The AB parameters are written as a JSON string, not as a nested object, which matches
        // the parser reading a string and parsing it again. mABParams must be non-null or this
        // line throws NullPointerException; parseAdBaseInfo always assigns one, but an object
        // filled some other way may not have one.
        JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[0], 57), adBaseInfo.mABParams.toJson().toString());
        // The three URL fields follow the same null-or-empty skip rule as the other strings.
        if (adBaseInfo.showUrl != null && !adBaseInfo.showUrl.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[0], 243), adBaseInfo.showUrl);
        }
        if (adBaseInfo.clickUrl != null && !adBaseInfo.clickUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 146), adBaseInfo.clickUrl);
        }
        if (adBaseInfo.convUrl != null && !adBaseInfo.convUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 95), adBaseInfo.convUrl);
        }
        if (adBaseInfo.adAttributeType != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[0], 87), adBaseInfo.adAttributeType);
        }
        // Written without a check, like appImageSize, so the key appears whatever the H5Config
        // holds.
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[0], 238), adBaseInfo.apiExpParam);
        if (adBaseInfo.taskType != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[0], 5), adBaseInfo.taskType);
        }
        if (adBaseInfo.campaignType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 99), adBaseInfo.campaignType);
        }
        if (adBaseInfo.itemType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 240), adBaseInfo.itemType);
        }
        if (adBaseInfo.industryFirstLevelId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 207), adBaseInfo.industryFirstLevelId);
        }
        // Booleans are written only when true, so false is shown by the key being absent, which
        // optBoolean reads as false.
        if (adBaseInfo.extraClickReward) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 222), adBaseInfo.extraClickReward);
        }
        if (adBaseInfo.enableClientProofreadTime) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 134), adBaseInfo.enableClientProofreadTime);
        }
        // The same object that was passed in, or the new one, is returned with all written keys
        // added.
        return jSONObject;
    }
}
