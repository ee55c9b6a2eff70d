/*
 * Converts an AdInfo.AdConversionInfo to and from a JSONObject, as a JsonConverter whose two
 * public methods cast the model and hand off to a private static reader and writer. The reader
 * assigns each field in turn, turning JSON nulls into empty strings and passing nested objects to
 * the parseJson of the deeplink item, playable style and small-app jump models. The writer puts
 * fields back but mostly leaves out empty strings, zero numbers and false flags, while a few
 * numeric fields, the deeplink list and the nested models are put every time. Every key comes from
 * a decoder call, and the reader and the writer make their own calls for each field.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.ByteStringDecoder;

import app.codec.strings.runtime.decode.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state, so one instance can serve any number of models; each method casts its model, so
 * anything other than an AdConversionInfo fails with ClassCastException.
 */
public final class AdConversionInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readAdConversionInfo((AdInfo.AdConversionInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeAdConversionInfo((AdInfo.AdConversionInfo) jsonModel, jSONObject);
    }

    /**
     * A null object returns before any assignment, so the model keeps its earlier values;
     * otherwise every field is overwritten, and fields whose keys are absent get the opt*
     * defaults.
     */
    private static void readAdConversionInfo(AdInfo.AdConversionInfo adConversionInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString gives "" for a missing key but the text "null" for a JSON null value, so the
        // comparison with NULL.toString() below maps that case, and a literal "null" string, to
        // "".
        adConversionInfo.h5Url = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 173));
        if (JSONObject.NULL.toString().equals(adConversionInfo.h5Url)) {
            adConversionInfo.h5Url = "";
        }
        // optInt yields 0 when the key is missing or its value cannot be read as a number, which
        // matches the writer leaving out a zero h5Type.
        adConversionInfo.h5Type = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 165));
        adConversionInfo.deeplinkUrl = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 142));
        if (JSONObject.NULL.toString().equals(adConversionInfo.deeplinkUrl)) {
            adConversionInfo.deeplinkUrl = "";
        }
        // A new list always replaces the old one, so deeplinkConf is empty rather than null when
        // the array is absent or the value is not an array.
        adConversionInfo.deeplinkConf = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decodeString(new byte[]{}, 186));
        if (optJSONArray != null) {
            // Items are added in array order, one DeeplinkItemInfo per element; optJSONObject(i)
            // returns null for an element that is not an object, and that null goes straight to
            // parseJson.
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo = new AdInfo.AdConversionInfo.DeeplinkItemInfo();
                deeplinkItemInfo.parseJson(optJSONArray.optJSONObject(i));
                adConversionInfo.deeplinkConf.add(deeplinkItemInfo);
            }
        }
        adConversionInfo.deeplinkExtra = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 148));
        if (JSONObject.NULL.toString().equals(adConversionInfo.deeplinkExtra)) {
            adConversionInfo.deeplinkExtra = "";
        }
        adConversionInfo.adExt = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 140));
        if (JSONObject.NULL.toString().equals(adConversionInfo.adExt)) {
            adConversionInfo.adExt = "";
        }
        // optBoolean is false when the key is missing or its value is not a boolean or a
        // "true"/"false" string, matching the writer, which only puts true flags.
        adConversionInfo.appSecondConfirmationSwitch = jSONObject.optBoolean(ByteStringDecoder.decode(new byte[]{}, 115));
        adConversionInfo.h5SecondConfirmationSwitch = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 97));
        adConversionInfo.appDownloadUrl = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 37));
        if (JSONObject.NULL.toString().equals(adConversionInfo.appDownloadUrl)) {
            adConversionInfo.appDownloadUrl = "";
        }
        adConversionInfo.marketUrl = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 105));
        if (JSONObject.NULL.toString().equals(adConversionInfo.marketUrl)) {
            adConversionInfo.marketUrl = "";
        }
        adConversionInfo.supportThirdDownload = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 205));
        // The fallback is built from a decoded string with new Integer before optInt runs, so it
        // is evaluated on every call and throws NumberFormatException if that text is not a
        // decimal int.
        adConversionInfo.retryH5TimeStep = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 229), new Integer(ByteStringDecoder.decode(new byte[]{}, 116)).intValue());
        adConversionInfo.playableUrl = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 177));
        if (JSONObject.NULL.toString().equals(adConversionInfo.playableUrl)) {
            adConversionInfo.playableUrl = "";
        }
        // A new PlayableStyleInfo is created even when the nested object is missing, in which case
        // its parseJson receives null.
        adConversionInfo.playableStyleInfo = new AdInfo.PlayableStyleInfo();
        adConversionInfo.playableStyleInfo.parseJson(jSONObject.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 245)));
        adConversionInfo.liveServiceToken = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 161));
        if (JSONObject.NULL.toString().equals(adConversionInfo.liveServiceToken)) {
            adConversionInfo.liveServiceToken = "";
        }
        // optLong returns 0 for a missing or non-numeric value, the same value the writer treats
        // as absent.
        adConversionInfo.liveVisitorId = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 182));
        // As with playableStyleInfo, a fresh SmallAppJumpInfo replaces any earlier one and gets
        // null when the key is absent.
        adConversionInfo.smallAppJumpInfo = new AdInfo.SmallAppJumpInfo();
        adConversionInfo.smallAppJumpInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 34)));
        adConversionInfo.webUriSourceType = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 190));
        adConversionInfo.callbackUrl = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 168));
        if (JSONObject.NULL.toString().equals(adConversionInfo.callbackUrl)) {
            adConversionInfo.callbackUrl = "";
        }
        adConversionInfo.callbackUrlInfo = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 238));
        if (JSONObject.NULL.toString().equals(adConversionInfo.callbackUrlInfo)) {
            adConversionInfo.callbackUrlInfo = "";
        }
        adConversionInfo.blockCallbackIfSpam = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 8));
        adConversionInfo.needDeeplinkReplaceAdapta = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 209));
        adConversionInfo.interceptH5JumpAppMkt = jSONObject.optBoolean(ByteStringDecoder.decode(new byte[]{}, 148));
        // These three timeouts each take a fallback parsed from a decoded string, with the same
        // eager evaluation and NumberFormatException risk as retryH5TimeStep.
        adConversionInfo.interceptH5JumpTimeOut = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 54), new Integer(ByteStringDecoder.decode(new byte[]{}, 216)).intValue());
        adConversionInfo.h5DeeplinkLimitedTimeMs = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 31), new Integer(ByteStringDecoder.decode(new byte[]{}, 10)).intValue());
        adConversionInfo.playableDeeplinkLimitedTimeMs = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 252), new Integer(StringDecoder.decodeString(new byte[]{}, 160)).intValue());
        adConversionInfo.isSupportKeepPlaying = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 198));
        // The long fallback is parsed with new Long, so its text must be a decimal long or the
        // whole read throws.
        adConversionInfo.keepPlayingBackOffTime = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 92), new Long(ByteStringDecoder.decode(new byte[]{}, 100)).longValue());
    }

    /**
     * A null target is replaced by a new JSONObject; otherwise fields are added into the caller's
     * object, and that same object is returned.
     */
    private static JSONObject writeAdConversionInfo(AdInfo.AdConversionInfo adConversionInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Strings are put only when non-null and non-empty, the counterpart of the reader turning
        // missing or null values into "".
        if (!(adConversionInfo.h5Url == null || adConversionInfo.h5Url.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 15), adConversionInfo.h5Url);
        }
        // Zero is skipped, so on reading the key is absent and optInt gives 0 again.
        if (adConversionInfo.h5Type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 93), adConversionInfo.h5Type);
        }
        if (!(adConversionInfo.deeplinkUrl == null || adConversionInfo.deeplinkUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 207), adConversionInfo.deeplinkUrl);
        }
        // deeplinkConf is put with no null or empty check.
        JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 3), adConversionInfo.deeplinkConf);
        if (!(adConversionInfo.deeplinkExtra == null || adConversionInfo.deeplinkExtra.equals(""))) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 206), adConversionInfo.deeplinkExtra);
        }
        if (!(adConversionInfo.adExt == null || adConversionInfo.adExt.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 153), adConversionInfo.adExt);
        }
        // Flags are put only when true; a false flag leaves no key, and the reader's optBoolean
        // default is false.
        if (adConversionInfo.appSecondConfirmationSwitch) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 223), adConversionInfo.appSecondConfirmationSwitch);
        }
        if (adConversionInfo.h5SecondConfirmationSwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 33), adConversionInfo.h5SecondConfirmationSwitch);
        }
        if (!(adConversionInfo.appDownloadUrl == null || adConversionInfo.appDownloadUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 173), adConversionInfo.appDownloadUrl);
        }
        if (!(adConversionInfo.marketUrl == null || adConversionInfo.marketUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 53), adConversionInfo.marketUrl);
        }
        if (adConversionInfo.supportThirdDownload != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 106), adConversionInfo.supportThirdDownload);
        }
        // Put even when 0, unlike the other ints: a missing key would make the reader fall back to
        // its decoded default instead of 0.
        JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 69), adConversionInfo.retryH5TimeStep);
        if (!(adConversionInfo.playableUrl == null || adConversionInfo.playableUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 250), adConversionInfo.playableUrl);
        }
        // Nested models are handed to JsonUtils.putModel without a null check here.
        JsonUtils.putModel(jSONObject, StringDecoder.decodeString(new byte[]{}, 24), adConversionInfo.playableStyleInfo);
        if (!(adConversionInfo.liveServiceToken == null || adConversionInfo.liveServiceToken.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 37), adConversionInfo.liveServiceToken);
        }
        // A zero visitor id is left out, and optLong on reading restores it as 0.
        if (adConversionInfo.liveVisitorId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 20), adConversionInfo.liveVisitorId);
        }
        JsonUtils.putModel(jSONObject, StringDecoder.decodeString(new byte[]{}, 48), adConversionInfo.smallAppJumpInfo);
        if (adConversionInfo.webUriSourceType != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 250), adConversionInfo.webUriSourceType);
        }
        if (!(adConversionInfo.callbackUrl == null || adConversionInfo.callbackUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 226), adConversionInfo.callbackUrl);
        }
        if (!(adConversionInfo.callbackUrlInfo == null || adConversionInfo.callbackUrlInfo.equals(""))) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 97), adConversionInfo.callbackUrlInfo);
        }
        if (adConversionInfo.blockCallbackIfSpam) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 97), adConversionInfo.blockCallbackIfSpam);
        }
        if (adConversionInfo.needDeeplinkReplaceAdapta) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 246), adConversionInfo.needDeeplinkReplaceAdapta);
        }
        if (adConversionInfo.interceptH5JumpAppMkt) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 190), adConversionInfo.interceptH5JumpAppMkt);
        }
        // The three timeouts are put every time, so stored values, 0 included, survive a read that
        // would otherwise use its decoded fallbacks.
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 44), adConversionInfo.interceptH5JumpTimeOut);
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 253), adConversionInfo.h5DeeplinkLimitedTimeMs);
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 54), adConversionInfo.playableDeeplinkLimitedTimeMs);
        if (adConversionInfo.isSupportKeepPlaying) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 61), adConversionInfo.isSupportKeepPlaying);
        }
        // Put every time, for the same reason as the timeouts: the reader has a non-literal
        // fallback for a missing key.
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 211), adConversionInfo.keepPlayingBackOffTime);
        return jSONObject;
    }
}
