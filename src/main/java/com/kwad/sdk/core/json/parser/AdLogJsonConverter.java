/*
 * Converts an AdLogInfo model to and from an org.json JSONObject, one field at a time. The two
 * JsonConverter entry points cast the model to AdLogInfo and hand it to a private static helper:
 * readFields fills the model from JSON, and writeFields adds the model's values to JSON. Reading
 * sets every listed field from an opt getter, so an absent key gives that getter's default instead
 * of throwing. It also builds a fresh AdTemplate and a fresh AdLogExtra.Builder and has each one
 * parse its own sub-object. Writing adds a scalar key only when the number is nonzero or the
 * string is neither null nor empty, while the two nested models and extraJson are always passed to
 * JsonUtils.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.adlog.AdLogExtra;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.adlog.track.AdLogInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

/**
 * Reads {@link AdLogInfo} fields from JSON and writes them back, skipping zero and empty values on output.
 */
public final class AdLogJsonConverter implements JsonConverter {
    /**
     * The cast to AdLogInfo throws ClassCastException if any other JsonModel is passed, so this
     * converter must only be registered for AdLogInfo.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdLogInfo) jsonModel, json);
    }

    /**
     * Returns whatever writeFields returns: the caller's object when one is given, or a new one
     * when json is null.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdLogInfo) jsonModel, json);
    }

    /**
     * Callers must pass a non-null model. A null json returns at once and leaves the model exactly
     * as it was, with no defaults applied. Otherwise every field below is overwritten, including
     * fields whose keys are absent.
     */
    private static void readFields(AdLogInfo adLogInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A new AdTemplate replaces any previous instance before parsing. optJSONObject gives null
        // when the key is missing or its value is not an object, and that null goes straight into
        // AdTemplate.parseJson.
        adLogInfo.adTemplate = new AdTemplate();
        adLogInfo.adTemplate.parseJson(json.optJSONObject(app.codec.strings.StringDecoder.decodeString(new byte[0], 172)));
        // extraJson is stored as the raw nested object with no model parsing. It becomes null when
        // the key is absent or does not hold an object.
        adLogInfo.extraJson = json.optJSONObject(StringDecoder.decode(new byte[0], 23));
        // optInt returns 0 when the key is missing or the value cannot be converted. A numeric
        // string such as "12" becomes 12, and a double such as 3.9 is truncated to 3. The int
        // fields below follow the same rule.
        adLogInfo.actionType = json.optInt(StringDecoder.decode(new byte[0], 5));
        adLogInfo.itemClickType = json.optInt(app.codec.strings.StringDecoder.decodeString(new byte[0], 76));
        adLogInfo.clickScene = json.optInt(app.codec.strings.StringDecoder.decodeString(new byte[0], 90));
        adLogInfo.adStyle = json.optInt(StringDecoder.decode(new byte[0], 200));
        adLogInfo.contentType = json.optInt(app.codec.strings.StringDecoder.decodeString(new byte[0], 168));
        adLogInfo.pageType = json.optInt(StringDecoder.decode(new byte[0], 32));
        // optString returns "" when the key is missing, and a non-string value is rendered as
        // text, so a number 5 is stored as "5".
        adLogInfo.payload = json.optString(StringDecoder.decode(new byte[0], 243));
        // optString turns a JSON null into the text "null"; store it as empty instead
        if (JSONObject.NULL.toString().equals(adLogInfo.payload)) {
            adLogInfo.payload = "";
        }
        // optLong defaults to 0L. Keeping long here rather than int means millisecond-scale values
        // above Integer.MAX_VALUE are not narrowed.
        adLogInfo.timestamp = json.optLong(StringDecoder.decode(new byte[0], 230));
        adLogInfo.retryCount = json.optInt(app.codec.strings.StringDecoder.decodeString(new byte[0], 67));
        adLogInfo.duration = json.optLong(StringDecoder.decode(new byte[0], 55));
        adLogInfo.adnType = json.optInt(app.codec.strings.StringDecoder.decodeString(new byte[0], 245));
        // Each string field below repeats the same two steps: read with optString, then replace
        // the text "null" with "". As a result, none of these fields is ever left null after a
        // successful read.
        adLogInfo.adnName = json.optString(StringDecoder.decode(new byte[0], 211));
        if (JSONObject.NULL.toString().equals(adLogInfo.adnName)) {
            adLogInfo.adnName = "";
        }
        adLogInfo.adnPlacementId = json.optString(StringDecoder.decode(new byte[0], 68));
        if (JSONObject.NULL.toString().equals(adLogInfo.adnPlacementId)) {
            adLogInfo.adnPlacementId = "";
        }
        adLogInfo.requestId = json.optString(app.codec.strings.StringDecoder.decodeString(new byte[0], 100));
        if (JSONObject.NULL.toString().equals(adLogInfo.requestId)) {
            adLogInfo.requestId = "";
        }
        adLogInfo.sessionId = json.optString(app.codec.strings.StringDecoder.decodeString(new byte[0], 208));
        if (JSONObject.NULL.toString().equals(adLogInfo.sessionId)) {
            adLogInfo.sessionId = "";
        }
        // The int status and code fields read as 0 when absent. writeFields also drops them at 0,
        // so a 0 and a missing key cannot be told apart after a round trip.
        adLogInfo.loadStatus = json.optInt(StringDecoder.decode(new byte[0], 29));
        adLogInfo.errorCode = json.optInt(StringDecoder.decode(new byte[0], 101));
        adLogInfo.adnMaterialType = json.optInt(app.codec.strings.StringDecoder.decodeString(new byte[0], 7));
        adLogInfo.adnMaterialUrl = json.optString(StringDecoder.decode(new byte[0], 60));
        if (JSONObject.NULL.toString().equals(adLogInfo.adnMaterialUrl)) {
            adLogInfo.adnMaterialUrl = "";
        }
        adLogInfo.renderType = json.optInt(StringDecoder.decode(new byte[0], 17));
        adLogInfo.sceneType = json.optInt(app.codec.strings.StringDecoder.decodeString(new byte[0], 89));
        adLogInfo.sceneName = json.optString(StringDecoder.decode(new byte[0], 30));
        if (JSONObject.NULL.toString().equals(adLogInfo.sceneName)) {
            adLogInfo.sceneName = "";
        }
        adLogInfo.triggerType = json.optInt(app.codec.strings.StringDecoder.decodeString(new byte[0], 57));
        // Same null-to-empty normalisation as the other string fields. An empty triggerName is
        // later omitted by writeFields.
        adLogInfo.triggerName = json.optString(app.codec.strings.StringDecoder.decodeString(new byte[0], 68));
        if (JSONObject.NULL.toString().equals(adLogInfo.triggerName)) {
            adLogInfo.triggerName = "";
        }
        adLogInfo.installStatus = json.optInt(StringDecoder.decode(new byte[0], 136));
        adLogInfo.downloadSource = json.optInt(StringDecoder.decode(new byte[0], 78));
        adLogInfo.playStatus = json.optInt(app.codec.strings.StringDecoder.decodeString(new byte[0], 118));
        adLogInfo.errorMessage = json.optString(StringDecoder.decode(new byte[0], 20));
        if (JSONObject.NULL.toString().equals(adLogInfo.errorMessage)) {
            adLogInfo.errorMessage = "";
        }
        adLogInfo.pageName = json.optString(app.codec.strings.StringDecoder.decodeString(new byte[0], 13));
        if (JSONObject.NULL.toString().equals(adLogInfo.pageName)) {
            adLogInfo.pageName = "";
        }
        // position and itemIndex are plain ints with a default of 0, so a stored index of 0 reads
        // and writes the same as no index at all.
        adLogInfo.position = json.optInt(app.codec.strings.StringDecoder.decodeString(new byte[0], 227));
        adLogInfo.itemIndex = json.optInt(StringDecoder.decode(new byte[0], 208));
        adLogInfo.tag = json.optString(StringDecoder.decode(new byte[0], 23));
        if (JSONObject.NULL.toString().equals(adLogInfo.tag)) {
            adLogInfo.tag = "";
        }
        adLogInfo.label = json.optString(app.codec.strings.StringDecoder.decodeString(new byte[0], 65));
        if (JSONObject.NULL.toString().equals(adLogInfo.label)) {
            adLogInfo.label = "";
        }
        adLogInfo.videoType = json.optInt(StringDecoder.decode(new byte[0], 143));
        adLogInfo.videoQuality = json.optInt(app.codec.strings.StringDecoder.decodeString(new byte[0], 24));
        // The duration fields use optLong like timestamp, so a missing key gives 0L and
        // writeFields then skips it.
        adLogInfo.videoDuration = json.optLong(StringDecoder.decode(new byte[0], 116));
        adLogInfo.playDuration = json.optLong(StringDecoder.decode(new byte[0], 61));
        adLogInfo.loadDuration = json.optLong(app.codec.strings.StringDecoder.decodeString(new byte[0], 93));
        adLogInfo.rewardType = json.optInt(StringDecoder.decode(new byte[0], 58));
        adLogInfo.rewardStatus = json.optInt(app.codec.strings.StringDecoder.decodeString(new byte[0], 225));
        adLogInfo.downloadStatus = json.optInt(StringDecoder.decode(new byte[0], 90));
        adLogInfo.closeType = json.optInt(StringDecoder.decode(new byte[0], 65));
        // A new Builder replaces any earlier logExtra before it parses its sub-object. As with
        // adTemplate, a missing or non-object value reaches parseJson as null.
        adLogInfo.logExtra = new AdLogExtra.Builder();
        adLogInfo.logExtra.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 6)));
        adLogInfo.orientation = json.optInt(StringDecoder.decode(new byte[0], 70));
        // sequenceId is read as a long. A numeric string such as "42" is converted to 42L and
        // anything unparseable gives 0L.
        adLogInfo.sequenceId = json.optLong(app.codec.strings.StringDecoder.decodeString(new byte[0], 59));
        adLogInfo.requestSource = json.optInt(app.codec.strings.StringDecoder.decodeString(new byte[0], 190));
        adLogInfo.requestCount = json.optInt(app.codec.strings.StringDecoder.decodeString(new byte[0], 68));
        adLogInfo.resultCode = json.optInt(StringDecoder.decode(new byte[0], 22));
        // optDouble's default differs from the other numeric fields: a missing or unparseable
        // price becomes NaN, not 0.0.
        adLogInfo.price = json.optDouble(app.codec.strings.StringDecoder.decodeString(new byte[0], 196));
        adLogInfo.bidToken = json.optString(StringDecoder.decode(new byte[0], 164));
        if (JSONObject.NULL.toString().equals(adLogInfo.bidToken)) {
            adLogInfo.bidToken = "";
        }
        adLogInfo.bidType = json.optInt(StringDecoder.decode(new byte[0], 253));
        adLogInfo.bidResult = json.optInt(app.codec.strings.StringDecoder.decodeString(new byte[0], 77));
        adLogInfo.adxResult = json.optInt(StringDecoder.decode(new byte[0], 61));
        adLogInfo.adxType = json.optInt(app.codec.strings.StringDecoder.decodeString(new byte[0], 91));
        adLogInfo.adxStatus = json.optInt(StringDecoder.decode(new byte[0], 56));
        adLogInfo.filterReason = json.optInt(StringDecoder.decode(new byte[0], 158));
        adLogInfo.displayType = json.optInt(app.codec.strings.StringDecoder.decodeString(new byte[0], 202));
        adLogInfo.networkType = json.optInt(StringDecoder.decode(new byte[0], 121));
        // message is the last field read. Like every other string here, a missing key gives "" and
        // a JSON null gives "" after the check below.
        adLogInfo.message = json.optString(app.codec.strings.StringDecoder.decodeString(new byte[0], 119));
        if (JSONObject.NULL.toString().equals(adLogInfo.message)) {
            adLogInfo.message = "";
        }
    }

    /**
     * When json is given, keys are added to the caller's object and that same instance is
     * returned, so its existing keys survive. A field skipped for being zero or empty leaves any
     * earlier value under its key untouched rather than clearing it.
     */
    private static JSONObject writeFields(AdLogInfo adLogInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // adTemplate and extraJson are passed on without a null or emptiness check. Whatever
        // happens for a null value is decided inside JsonUtils.
        com.kwad.sdk.utils.JsonUtils.putModel(json, app.codec.strings.StringDecoder.decodeString(new byte[0], 177), adLogInfo.adTemplate);
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 84), adLogInfo.extraJson);
        // Zero is treated as unset. For example, actionType 0 writes no key, and readFields then
        // restores it as 0 through optInt's default, so the round trip is still consistent.
        if (adLogInfo.actionType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 181), adLogInfo.actionType);
        }
        if (adLogInfo.itemClickType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[0], 113), adLogInfo.itemClickType);
        }
        if (adLogInfo.clickScene != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 215), adLogInfo.clickScene);
        }
        if (adLogInfo.adStyle != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[0], 248), adLogInfo.adStyle);
        }
        if (adLogInfo.contentType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[0], 233), adLogInfo.contentType);
        }
        if (adLogInfo.pageType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 77), adLogInfo.pageType);
        }
        // The string is copied to a local before the null and empty checks. Both null and "" are
        // omitted, so a null payload comes back as "" after a write and read.
        String payload = adLogInfo.payload;
        if (payload != null && !payload.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 51), adLogInfo.payload);
        }
        // The long is compared with the int literal 0 after widening, so only exactly 0L is
        // skipped. A value such as 1L is written.
        if (adLogInfo.timestamp != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 85), adLogInfo.timestamp);
        }
        if (adLogInfo.retryCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 50), adLogInfo.retryCount);
        }
        if (adLogInfo.duration != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 113), adLogInfo.duration);
        }
        if (adLogInfo.adnType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 106), adLogInfo.adnType);
        }
        // Same omission rule as payload: neither a null nor an empty adnName produces a key.
        String adnName = adLogInfo.adnName;
        if (adnName != null && !adnName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 166), adLogInfo.adnName);
        }
        String adnPlacementId = adLogInfo.adnPlacementId;
        if (adnPlacementId != null && !adnPlacementId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[0], 200), adLogInfo.adnPlacementId);
        }
        String requestId = adLogInfo.requestId;
        if (requestId != null && !requestId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 251), adLogInfo.requestId);
        }
        String sessionId = adLogInfo.sessionId;
        if (sessionId != null && !sessionId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 196), adLogInfo.sessionId);
        }
        // Status and error codes are skipped at 0. A caller that needs an explicit zero code in
        // the output must add it itself after this method returns.
        if (adLogInfo.loadStatus != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 32), adLogInfo.loadStatus);
        }
        if (adLogInfo.errorCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 131), adLogInfo.errorCode);
        }
        if (adLogInfo.adnMaterialType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[0], 39), adLogInfo.adnMaterialType);
        }
        // An empty material URL is omitted rather than written as "".
        String adnMaterialUrl = adLogInfo.adnMaterialUrl;
        if (adnMaterialUrl != null && !adnMaterialUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 101), adLogInfo.adnMaterialUrl);
        }
        if (adLogInfo.renderType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 112), adLogInfo.renderType);
        }
        if (adLogInfo.sceneType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 58), adLogInfo.sceneType);
        }
        String sceneName = adLogInfo.sceneName;
        if (sceneName != null && !sceneName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 251), adLogInfo.sceneName);
        }
        if (adLogInfo.triggerType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[0], 108), adLogInfo.triggerType);
        }
        // triggerName follows the same null-or-empty skip as the other strings.
        String triggerName = adLogInfo.triggerName;
        if (triggerName != null && !triggerName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 70), adLogInfo.triggerName);
        }
        if (adLogInfo.installStatus != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 6), adLogInfo.installStatus);
        }
        if (adLogInfo.downloadSource != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 180), adLogInfo.downloadSource);
        }
        if (adLogInfo.playStatus != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[0], 77), adLogInfo.playStatus);
        }
        String errorMessage = adLogInfo.errorMessage;
        if (errorMessage != null && !errorMessage.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 44), adLogInfo.errorMessage);
        }
        String pageName = adLogInfo.pageName;
        if (pageName != null && !pageName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[0], 43), adLogInfo.pageName);
        }
        if (adLogInfo.position != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[0], 155), adLogInfo.position);
        }
        if (adLogInfo.itemIndex != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[0], 23), adLogInfo.itemIndex);
        }
        String tag = adLogInfo.tag;
        if (tag != null && !tag.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 18), adLogInfo.tag);
        }
        String label = adLogInfo.label;
        if (label != null && !label.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 240), adLogInfo.label);
        }
        if (adLogInfo.videoType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[0], 158), adLogInfo.videoType);
        }
        if (adLogInfo.videoQuality != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 0), adLogInfo.videoQuality);
        }
        // videoDuration, playDuration and loadDuration are longs and are skipped only when exactly
        // 0L.
        if (adLogInfo.videoDuration != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 247), adLogInfo.videoDuration);
        }
        if (adLogInfo.playDuration != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[0], 90), adLogInfo.playDuration);
        }
        if (adLogInfo.loadDuration != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 9), adLogInfo.loadDuration);
        }
        if (adLogInfo.rewardType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 107), adLogInfo.rewardType);
        }
        if (adLogInfo.rewardStatus != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 91), adLogInfo.rewardStatus);
        }
        if (adLogInfo.downloadStatus != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[0], 156), adLogInfo.downloadStatus);
        }
        if (adLogInfo.closeType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 34), adLogInfo.closeType);
        }
        // logExtra is written unconditionally, in the middle of the scalar fields, with the same
        // null handling left to JsonUtils as adTemplate.
        com.kwad.sdk.utils.JsonUtils.putModel(json, app.codec.strings.StringDecoder.decodeString(new byte[0], 43), adLogInfo.logExtra);
        if (adLogInfo.orientation != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[0], 253), adLogInfo.orientation);
        }
        if (adLogInfo.sequenceId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 39), adLogInfo.sequenceId);
        }
        if (adLogInfo.requestSource != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 14), adLogInfo.requestSource);
        }
        if (adLogInfo.requestCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 218), adLogInfo.requestCount);
        }
        if (adLogInfo.resultCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 58), adLogInfo.resultCode);
        }
        // The comparison is with 0.0d, and -0.0 also equals 0.0, so a price of -0.0 is skipped
        // while 0.01 is written.
        if (adLogInfo.price != 0.0d) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[0], 65), adLogInfo.price);
        }
        // An empty bidToken is dropped, in line with the other string fields.
        String bidToken = adLogInfo.bidToken;
        if (bidToken != null && !bidToken.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[0], 207), adLogInfo.bidToken);
        }
        if (adLogInfo.bidType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 229), adLogInfo.bidType);
        }
        if (adLogInfo.bidResult != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[0], 198), adLogInfo.bidResult);
        }
        if (adLogInfo.adxResult != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[0], 240), adLogInfo.adxResult);
        }
        if (adLogInfo.adxType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[0], 9), adLogInfo.adxType);
        }
        if (adLogInfo.adxStatus != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[0], 137), adLogInfo.adxStatus);
        }
        if (adLogInfo.filterReason != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 180), adLogInfo.filterReason);
        }
        if (adLogInfo.displayType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[0], 0), adLogInfo.displayType);
        }
        if (adLogInfo.networkType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[0], 183), adLogInfo.networkType);
        }
        // message is the last field written, and only when it is neither null nor empty.
        String message = adLogInfo.message;
        if (message != null && !message.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[0], 203), adLogInfo.message);
        }
        // Returns the same object the caller passed in, or the one created above when json was
        // null, so the caller can chain further puts.
        return json;
    }
}
