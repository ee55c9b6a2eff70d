/*
 * Converts AdTemplate models to and from org.json objects. Each JSON key is produced at run time
 * by one of two string decoder classes. The two interface methods cast the generic JsonModel to
 * AdTemplate, then hand off to parseTemplate for reading or buildJson for writing; the converter
 * has no fields, so no state carries between calls. Reading sets every field, using zero, false,
 * an empty string or an explicit fallback when a key is absent, and rebuilds the ad info list and
 * nested models from scratch. Writing leaves out most zero, false, null or empty values, but a
 * handful of fields are always passed to the JsonUtils helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecryptor;

import app.codec.strings.cipher.core.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stateless, so one instance can serve any number of AdTemplate objects in turn. Both interface
 * methods assume the model really is an AdTemplate; any other JsonModel fails at the cast with a
 * ClassCastException.
 */
public final class AdTemplateJsonConverter implements JsonConverter {
    /**
     * Overwrites the template's fields in place rather than merging. Lists and nested models are
     * replaced with new objects, so earlier contents are lost even when the matching key is
     * missing.
     */
    private static void parseTemplate(AdTemplate adTemplate, JSONObject jSONObject) {
        // With no JSON object the template is left exactly as it was: no field is reset and no
        // nested model is created.
        if (jSONObject == null) {
            return;
        }
        // optString turns a JSON null into the text "null", so the check below maps that text back
        // to an empty string. The same pattern is applied to every string field here.
        adTemplate.mOriginJString = jSONObject.optString(StringDecoder.decode(new byte[]{}, 188));
        // Example: a source value of JSON null would otherwise be stored as the four-letter word
        // null. After this check, buildJson sees an empty string and skips the key.
        if (JSONObject.NULL.toString().equals(adTemplate.mOriginJString)) {
            adTemplate.mOriginJString = "";
        }
        // Single-argument optLong, optInt and optBoolean give 0 or false when the key is absent or
        // the value cannot be coerced. Those are the same values buildJson treats as "leave out".
        adTemplate.posId = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 235));
        adTemplate.adStyle = jSONObject.optInt(StringDecryptor.decode(new byte[]{}, 19));
        adTemplate.type = jSONObject.optInt(StringDecryptor.decode(new byte[]{}, 238));
        adTemplate.subType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 7));
        adTemplate.defaultType = jSONObject.optInt(StringDecryptor.decode(new byte[]{}, 120));
        adTemplate.contentType = jSONObject.optInt(StringDecryptor.decode(new byte[]{}, 31));
        // Always a fresh, non-null list. When the array key is missing, callers get an empty list
        // instead of null or the previous entries.
        adTemplate.adInfoList = new ArrayList();
        // Each array slot becomes a new AdInfo in array order. A slot that is not an object still
        // adds an entry, and optJSONObject passes null to its parseJson.
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecryptor.decode(new byte[]{}, 3));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdInfo adInfo = new AdInfo();
                // Parsing is delegated to AdInfo itself. This converter only fixes the list order
                // and the one-to-one mapping between slots and entries.
                adInfo.parseJson(optJSONArray.optJSONObject(i));
                adTemplate.adInfoList.add(adInfo);
            }
        }
        adTemplate.impAdExtra = jSONObject.optString(StringDecoder.decode(new byte[]{}, 226));
        if (JSONObject.NULL.toString().equals(adTemplate.impAdExtra)) {
            adTemplate.impAdExtra = "";
        }
        adTemplate.llsid = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 34));
        adTemplate.mIsFromContent = jSONObject.optBoolean(StringDecryptor.decode(new byte[]{}, 246));
        adTemplate.extra = jSONObject.optString(StringDecoder.decode(new byte[]{}, 224));
        if (JSONObject.NULL.toString().equals(adTemplate.extra)) {
            adTemplate.extra = "";
        }
        adTemplate.mUniqueId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 60));
        if (JSONObject.NULL.toString().equals(adTemplate.mUniqueId)) {
            adTemplate.mUniqueId = "";
        }
        adTemplate.mBidEcpm = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 14));
        // Nested models are created before parsing and assigned even if their JSON object is
        // absent, so these fields are never left null after a successful call. What each model
        // does with a null object depends on its own parseJson.
        adTemplate.mAdScene = new SceneImpl();
        adTemplate.mAdScene.parseJson(jSONObject.optJSONObject(StringDecryptor.decode(new byte[]{}, 255)));
        adTemplate.realShowType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 21));
        adTemplate.mInitVoiceStatus = jSONObject.optInt(StringDecryptor.decode(new byte[]{}, 76));
        adTemplate.mMediaPlayerType = jSONObject.optInt(StringDecryptor.decode(new byte[]{}, 236));
        adTemplate.mVideoPlayerStatus = new VideoPlayerStatus();
        adTemplate.mVideoPlayerStatus.parseJson(jSONObject.optJSONObject(StringDecryptor.decode(new byte[]{}, 120)));
        // This field and the other reads with a second argument use a fallback built by parsing a
        // decoded string with the Long, Boolean or Integer constructors. The Long and Integer
        // constructors throw NumberFormatException if that text is not numeric. The Boolean
        // constructor yields true only for text equal to true, ignoring case.
        adTemplate.mOutClickTimeParam = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 17), new Long(StringDecoder.decode(new byte[]{}, 130)).longValue());
        adTemplate.mVisibleTimeParam = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 197), new Long(StringDecryptor.decode(new byte[]{}, 162)).longValue());
        adTemplate.mIsLeftSlipStatus = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 75));
        adTemplate.mPhotoResponseType = jSONObject.optInt(StringDecryptor.decode(new byte[]{}, 175));
        adTemplate.mPageInfo = new PageInfo();
        adTemplate.mPageInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 208)));
        // A missing key yields the decoded fallback rather than false, which is why buildJson
        // writes this flag unconditionally.
        adTemplate.mIsForceJumpLandingPage = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 170), new Boolean(StringDecoder.decode(new byte[]{}, 96)).booleanValue());
        adTemplate.mIsAudioEnable = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 16));
        adTemplate.mRewardVerifyCalled = jSONObject.optBoolean(StringDecryptor.decode(new byte[]{}, 165));
        adTemplate.isWebViewDownload = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 204));
        adTemplate.watched = jSONObject.optBoolean(StringDecryptor.decode(new byte[]{}, 152));
        adTemplate.swipeAngle = jSONObject.optInt(StringDecryptor.decode(new byte[]{}, 246));
        adTemplate.converted = jSONObject.optBoolean(StringDecryptor.decode(new byte[]{}, 86));
        // Same fallback mechanism as above, applied to the cache flag.
        adTemplate.fromCache = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 4), new Boolean(StringDecoder.decode(new byte[]{}, 62)).booleanValue());
        adTemplate.requestStartTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 106));
        adTemplate.loadDataTime = jSONObject.optLong(StringDecryptor.decode(new byte[]{}, 10));
        adTemplate.showStartTime = jSONObject.optLong(StringDecryptor.decode(new byte[]{}, 37));
        adTemplate.addStartTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 137));
        adTemplate.showTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 246));
        adTemplate.notNetworkRequest = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 31));
        adTemplate.downloadDuration = jSONObject.optLong(StringDecryptor.decode(new byte[]{}, 120));
        adTemplate.adLoadTotalTime = jSONObject.optLong(StringDecryptor.decode(new byte[]{}, 175));
        adTemplate.adShowStartTimeStamp = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 214));
        adTemplate.mAdStatusInfo = new AdStatusInfo();
        adTemplate.mAdStatusInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 233)));
        adTemplate.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
        adTemplate.adVideoPreCacheConfig.parseJson(jSONObject.optJSONObject(StringDecryptor.decode(new byte[]{}, 173)));
        adTemplate.isNativeRewardPreview = jSONObject.optBoolean(StringDecryptor.decode(new byte[]{}, 131));
        adTemplate.mInstallApkFromSDK = jSONObject.optBoolean(StringDecryptor.decode(new byte[]{}, 97));
        adTemplate.mInstallApkFormUser = jSONObject.optBoolean(StringDecryptor.decode(new byte[]{}, 106));
        adTemplate.mClickOpenAppStore = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 193));
        adTemplate.mDataLoadTraceElement = jSONObject.optString(StringDecryptor.decode(new byte[]{}, 118));
        if (JSONObject.NULL.toString().equals(adTemplate.mDataLoadTraceElement)) {
            adTemplate.mDataLoadTraceElement = "";
        }
        adTemplate.mDataCacheTraceElement = jSONObject.optString(StringDecryptor.decode(new byte[]{}, 91));
        if (JSONObject.NULL.toString().equals(adTemplate.mDataCacheTraceElement)) {
            adTemplate.mDataCacheTraceElement = "";
        }
        // The last field read. Its fallback is an Integer parsed from decoded text, so a missing
        // key need not give 0.
        adTemplate.downLoadType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 96), new Integer(StringDecryptor.decode(new byte[]{}, 229)).intValue());
    }

    /**
     * Writes into the caller's object when one is passed, adding keys beside any already present,
     * and returns that same object. Otherwise it builds and returns a new one.
     */
    private static JSONObject buildJson(AdTemplate adTemplate, JSONObject jSONObject) {
        // Allows callers to pass null and still get a usable result.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = adTemplate.mOriginJString;
        // Strings are written only when non-null and non-empty. This pairs with the parse side,
        // where absence already reads back as an empty string.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 107), adTemplate.mOriginJString);
        }
        long j = adTemplate.posId;
        // Zero is skipped because a missing numeric key parses back as 0. Example: posId 0 adds
        // nothing, while posId 12345 adds one entry.
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decode(new byte[]{}, 131), j);
        }
        int i = adTemplate.adStyle;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 77), i);
        }
        int i2 = adTemplate.type;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 203), i2);
        }
        int i3 = adTemplate.subType;
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decode(new byte[]{}, 197), i3);
        }
        int i4 = adTemplate.defaultType;
        if (i4 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 240), i4);
        }
        int i5 = adTemplate.contentType;
        if (i5 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 191), i5);
        }
        // The ad info list is always handed to JsonUtils, even when empty. Each AdInfo is
        // serialised there, not in this class.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 49), adTemplate.adInfoList);
        String str2 = adTemplate.impAdExtra;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 45), adTemplate.impAdExtra);
        }
        long j2 = adTemplate.llsid;
        if (j2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 204), j2);
        }
        // Booleans use the same rule as numbers: only true is written, since false is what a
        // missing key reads as.
        boolean z = adTemplate.mIsFromContent;
        if (z) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decode(new byte[]{}, 60), z);
        }
        String str3 = adTemplate.extra;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decode(new byte[]{}, 243), adTemplate.extra);
        }
        String str4 = adTemplate.mUniqueId;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decode(new byte[]{}, 21), adTemplate.mUniqueId);
        }
        long j3 = adTemplate.mBidEcpm;
        if (j3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 206), j3);
        }
        // Nested models go through putModel unconditionally, whatever their state. Any skipping of
        // null models is left to JsonUtils.
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 214), adTemplate.mAdScene);
        int i6 = adTemplate.realShowType;
        if (i6 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 171), i6);
        }
        int i7 = adTemplate.mInitVoiceStatus;
        if (i7 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 162), i7);
        }
        int i8 = adTemplate.mMediaPlayerType;
        if (i8 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decode(new byte[]{}, 13), i8);
        }
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 4), adTemplate.mVideoPlayerStatus);
        // These two timing values are written even when zero. Their reads in parseTemplate carry
        // non-zero-capable fallbacks, so omitting a stored 0 would let the fallback replace it.
        JsonUtils.putValue(jSONObject, StringDecryptor.decode(new byte[]{}, 102), adTemplate.mOutClickTimeParam);
        JsonUtils.putValue(jSONObject, StringDecryptor.decode(new byte[]{}, 138), adTemplate.mVisibleTimeParam);
        int i9 = adTemplate.mIsLeftSlipStatus;
        if (i9 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 27), i9);
        }
        int i10 = adTemplate.mPhotoResponseType;
        if (i10 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decode(new byte[]{}, 242), i10);
        }
        JsonUtils.putModel(jSONObject, StringDecryptor.decode(new byte[]{}, 125), adTemplate.mPageInfo);
        // Written unconditionally, like the cache flag further down. Both are read with explicit
        // fallbacks, so a stored false must be present to survive a round trip.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 176), adTemplate.mIsForceJumpLandingPage);
        if (adTemplate.mIsAudioEnable) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decode(new byte[]{}, 161), adTemplate.mIsAudioEnable);
        }
        if (adTemplate.mRewardVerifyCalled) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decode(new byte[]{}, 187), adTemplate.mRewardVerifyCalled);
        }
        boolean z2 = adTemplate.isWebViewDownload;
        if (z2) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 175), z2);
        }
        boolean z3 = adTemplate.watched;
        if (z3) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decode(new byte[]{}, 213), z3);
        }
        int i11 = adTemplate.swipeAngle;
        if (i11 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decode(new byte[]{}, 62), i11);
        }
        boolean z4 = adTemplate.converted;
        if (z4) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 190), z4);
        }
        // Unlike the other booleans, this flag is always written so that false is kept rather than
        // replaced by the decoded fallback.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 159), adTemplate.fromCache);
        long j4 = adTemplate.requestStartTime;
        if (j4 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 8), j4);
        }
        long j5 = adTemplate.loadDataTime;
        if (j5 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decode(new byte[]{}, 9), j5);
        }
        long j6 = adTemplate.showStartTime;
        if (j6 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 32), j6);
        }
        long j7 = adTemplate.addStartTime;
        if (j7 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decode(new byte[]{}, 145), j7);
        }
        long j8 = adTemplate.showTime;
        if (j8 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 41), j8);
        }
        boolean z5 = adTemplate.notNetworkRequest;
        if (z5) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decode(new byte[]{}, 210), z5);
        }
        long j9 = adTemplate.downloadDuration;
        if (j9 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 116), j9);
        }
        long j10 = adTemplate.adLoadTotalTime;
        if (j10 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 241), j10);
        }
        long j11 = adTemplate.adShowStartTimeStamp;
        if (j11 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 4), j11);
        }
        // The status and pre-cache models are always passed on, like the scene, player-status and
        // page models above.
        JsonUtils.putModel(jSONObject, StringDecryptor.decode(new byte[]{}, 204), adTemplate.mAdStatusInfo);
        JsonUtils.putModel(jSONObject, StringDecryptor.decode(new byte[]{}, 7), adTemplate.adVideoPreCacheConfig);
        boolean z6 = adTemplate.isNativeRewardPreview;
        if (z6) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 53), z6);
        }
        boolean z7 = adTemplate.mInstallApkFromSDK;
        if (z7) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 68), z7);
        }
        boolean z8 = adTemplate.mInstallApkFormUser;
        if (z8) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 130), z8);
        }
        boolean z9 = adTemplate.mClickOpenAppStore;
        if (z9) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 246), z9);
        }
        String str5 = adTemplate.mDataLoadTraceElement;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 239), adTemplate.mDataLoadTraceElement);
        }
        String str6 = adTemplate.mDataCacheTraceElement;
        if (str6 != null && !str6.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decode(new byte[]{}, 159), adTemplate.mDataCacheTraceElement);
        }
        // Always written, because its read side supplies a decoded fallback instead of 0.
        JsonUtils.putValue(jSONObject, StringDecryptor.decode(new byte[]{}, 18), adTemplate.downLoadType);
        // The same instance that was passed in, or the newly created one.
        return jSONObject;
    }

    /**
     * Interface entry point for reading: the cast to AdTemplate is the only work before
     * delegating.
     */
    @Override
    public final void parseJson4(JsonModel jsonModel, JSONObject jSONObject) {
        parseTemplate((AdTemplate) jsonModel, jSONObject);
    }

    /**
     * Interface entry point for writing. It returns whatever buildJson produced, including a new
     * object when the argument was null.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((AdTemplate) jsonModel, jSONObject);
    }
}
