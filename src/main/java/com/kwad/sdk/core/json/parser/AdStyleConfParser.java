/*
 * Converts an AdInfo.AdStyleConfInfo to and from a JSONObject for the JsonConverter interface, and
 * parseJson and toJson only cast the model and delegate to two private static helpers. Reading
 * copies each field with the org.json opt getters. It also builds fresh nested AdShowVideoH5Info
 * and NativeAdInfo models, which parse their own sub-objects. Writing fills the given object, or a
 * new one when it is null, and leaves out most fields while they hold 0 or false.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.mv.bl.StringDecoder;

import app.codec.strings.TextDecoder;

import org.json.JSONObject;

public final class AdStyleConfParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not an AdInfo.AdStyleConfInfo; toJson
        // below has the same requirement.
        parseStyleConfInfo((AdInfo.AdStyleConfInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toStyleConfJson((AdInfo.AdStyleConfInfo) jsonModel, jSONObject);
    }

    private static void parseStyleConfInfo(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject jSONObject) {
        // A null object leaves every field of the model as it was, including the nested models.
        if (jSONObject == null) {
            return;
        }
        // A missing key falls back to a default parsed from decoded text with the Integer
        // constructor, so that text must be a decimal integer or a NumberFormatException is
        // thrown; this field, the next one and adPushIntervalTime are the ones read with an
        // explicit default.
        adStyleConfInfo.fullScreenSkipShowTime = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 141), new Integer(StringDecoder.decodeString(new byte[]{}, 65)).intValue());
        adStyleConfInfo.rewardSkipConfirmSwitch = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 182), new Integer(TextDecoder.decode(new byte[]{}, 228)).intValue());
        // optLong and optInt without a default give 0, and optBoolean gives false, for a missing
        // key; these are the same values the writer treats as absent.
        adStyleConfInfo.closeDelaySeconds = jSONObject.optLong(TextDecoder.decode(new byte[]{}, 218));
        adStyleConfInfo.playableCloseSeconds = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 90));
        adStyleConfInfo.rewardVideoInteractSwitch = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 145));
        // A new nested model replaces any earlier one on each parse and receives whatever
        // optJSONObject returns, which is null when the key is missing or does not hold an object.
        adStyleConfInfo.adShowVideoH5Info = new AdInfo.AdShowVideoH5Info();
        adStyleConfInfo.adShowVideoH5Info.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 111)));
        adStyleConfInfo.adPushSwitch = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 68));
        adStyleConfInfo.adPushShowAfterTime = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 141));
        adStyleConfInfo.adPushIntervalTime = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 193), new Integer(TextDecoder.decode(new byte[]{}, 27)).intValue());
        adStyleConfInfo.nativeAdInfo = new AdInfo.NativeAdInfo();
        adStyleConfInfo.nativeAdInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decode(new byte[]{}, 172)));
        adStyleConfInfo.useNativeForOuterLiveAd = jSONObject.optBoolean(TextDecoder.decode(new byte[]{}, 32));
        adStyleConfInfo.adPushDownloadJumpType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 205));
        adStyleConfInfo.actionBarType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 223));
        adStyleConfInfo.endCardType = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 165));
        adStyleConfInfo.confirmCardType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 54));
        adStyleConfInfo.innerAdType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 211));
    }

    private static JSONObject toStyleConfJson(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject jSONObject) {
        // The caller's object is filled in place and returned, and a null argument gets a new
        // object.
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        // These two fields and adPushIntervalTime are written even when zero; they are the fields
        // read with an explicit default, so a zero is kept as a value rather than dropped.
        JsonHelper.putValue(jSONObject2, StringDecoder.decodeString(new byte[]{}, 76), adStyleConfInfo.fullScreenSkipShowTime);
        JsonHelper.putValue(jSONObject2, TextDecoder.decode(new byte[]{}, 215), adStyleConfInfo.rewardSkipConfirmSwitch);
        // Other numeric fields are written only when non-zero, and booleans only when true; a
        // reader using optInt, optLong or optBoolean gets 0 or false for an omitted key anyway.
        if (!(adStyleConfInfo.closeDelaySeconds == 0)) {
            JsonHelper.putValue(jSONObject2, StringDecoder.decodeString(new byte[]{}, 125), adStyleConfInfo.closeDelaySeconds);
        }
        if (!(adStyleConfInfo.playableCloseSeconds == 0)) {
            JsonHelper.putValue(jSONObject2, StringDecoder.decodeString(new byte[]{}, 8), adStyleConfInfo.playableCloseSeconds);
        }
        if (adStyleConfInfo.rewardVideoInteractSwitch) {
            JsonHelper.putValue(jSONObject2, TextDecoder.decode(new byte[]{}, 240), adStyleConfInfo.rewardVideoInteractSwitch);
        }
        // Nested models are passed to JsonHelper.putJsonModel with no null or empty check here.
        JsonHelper.putJsonModel(jSONObject2, TextDecoder.decode(new byte[]{}, 101), adStyleConfInfo.adShowVideoH5Info);
        if (adStyleConfInfo.adPushSwitch) {
            JsonHelper.putValue(jSONObject2, TextDecoder.decode(new byte[]{}, 54), adStyleConfInfo.adPushSwitch);
        }
        if (!(adStyleConfInfo.adPushShowAfterTime == 0)) {
            JsonHelper.putValue(jSONObject2, TextDecoder.decode(new byte[]{}, 194), adStyleConfInfo.adPushShowAfterTime);
        }
        JsonHelper.putValue(jSONObject2, TextDecoder.decode(new byte[]{}, 203), adStyleConfInfo.adPushIntervalTime);
        JsonHelper.putJsonModel(jSONObject2, StringDecoder.decodeString(new byte[]{}, 250), adStyleConfInfo.nativeAdInfo);
        if (adStyleConfInfo.useNativeForOuterLiveAd) {
            JsonHelper.putValue(jSONObject2, StringDecoder.decodeString(new byte[]{}, 212), adStyleConfInfo.useNativeForOuterLiveAd);
        }
        if (!(adStyleConfInfo.adPushDownloadJumpType == 0)) {
            JsonHelper.putValue(jSONObject2, TextDecoder.decode(new byte[]{}, 59), adStyleConfInfo.adPushDownloadJumpType);
        }
        if (!(adStyleConfInfo.actionBarType == 0)) {
            JsonHelper.putValue(jSONObject2, StringDecoder.decodeString(new byte[]{}, 18), adStyleConfInfo.actionBarType);
        }
        if (!(adStyleConfInfo.endCardType == 0)) {
            JsonHelper.putValue(jSONObject2, TextDecoder.decode(new byte[]{}, 12), adStyleConfInfo.endCardType);
        }
        if (!(adStyleConfInfo.confirmCardType == 0)) {
            JsonHelper.putValue(jSONObject2, TextDecoder.decode(new byte[]{}, 52), adStyleConfInfo.confirmCardType);
        }
        if (!(adStyleConfInfo.innerAdType == 0)) {
            JsonHelper.putValue(jSONObject2, StringDecoder.decodeString(new byte[]{}, 160), adStyleConfInfo.innerAdType);
        }
        return jSONObject2;
    }
}
