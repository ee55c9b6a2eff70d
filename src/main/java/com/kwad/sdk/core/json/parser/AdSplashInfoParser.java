/*
 * Converts an ad's splash settings between a JSON object and an AdInfo.AdSplashInfo model.
 * parseJson and toJson only cast the model and hand off to fillSplashInfo and buildSplashJson.
 * Every JSON key is produced at run time by a decode call rather than written as a literal.
 * Reading fills each field with JSONObject opt* lookups, some with defaults. Writing leaves out
 * optional fields that hold zero, false or empty text, and the nested cut rule settings go through
 * their own model in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import protect.strings.runtime.codec.impl.StringCipher;

import org.json.JSONObject;

public final class AdSplashInfoParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel object
      , JSONObject obj) {
    // The cast throws ClassCastException if the model passed in is not an AdSplashInfo.
    fillSplashInfo((AdInfo.AdSplashInfo) object, obj);
  }

  @Override
  public final JSONObject toJson(JsonModel object
      , JSONObject json) {
    // Same cast rule as parseJson; the returned object is the one passed in, or a new one when
    // that was null.
    JSONObject jsonObject = buildSplashJson((AdInfo.AdSplashInfo) object, json);
    return jsonObject;
  }

  /**
   * Fills the splash info from a JSON object.
   *
   * @param splashInfo target splash info
   * @param obj        source JSON, ignored when null
   */
  private static void fillSplashInfo(AdInfo.AdSplashInfo splashInfo
      , final JSONObject obj) {
    // A null source leaves every existing field untouched, including the current cutRuleInfo.
    if (obj == null) {
      return;
    }
    // The default is decoded text parsed by new Integer(String), which throws
    // NumberFormatException if the text is not a whole number; the default is used when the key is
    // missing or its value cannot be read as an int.
    splashInfo.logoPosition
        = obj.optInt(StringDecoder.decodeString(new byte[]{}, 233)
        , new Integer(StringDecoder.decodeString(new byte[]{}, 235)).intValue());
    splashInfo.mute
        = obj.optInt(StringDecoder.decodeString(new byte[]{}, 210)
        , new Integer(StringDecoder.decodeString(new byte[]{}, 61)).intValue());
    // With no default, optInt yields 0 for a missing or non-numeric value.
    splashInfo.skipType = obj.optInt(StringCipher.decode(new byte[]{}, 20));
    // A JSON null comes back as the text "null"; it is stored as empty
    splashInfo.skipTips = obj.optString(StringDecoder.decodeString(new byte[]{}, 147));
    if (JSONObject.NULL.toString().equals(splashInfo.skipTips)) {
      splashInfo.skipTips = "";
    }
    splashInfo.speakerMuteIconUrl = obj.optString(StringCipher.decode(new byte[]{}, 231));
    if (JSONObject.NULL.toString().equals(splashInfo.speakerMuteIconUrl)) {
      splashInfo.speakerMuteIconUrl = "";
    }
    splashInfo.speakerIconUrl = obj.optString(StringDecoder.decodeString(new byte[]{}, 105));
    if (JSONObject.NULL.toString().equals(splashInfo.speakerIconUrl)) {
      splashInfo.speakerIconUrl = "";
    }
    splashInfo.imageDisplaySecond
        = obj.optInt(StringCipher.decode(new byte[]{}, 183)
        , new Integer(StringDecoder.decodeString(new byte[]{}, 210)).intValue());
    splashInfo.videoDisplaySecond
        = obj.optInt(StringCipher.decode(new byte[]{}, 127)
        , new Integer(StringCipher.decode(new byte[]{}, 38)).intValue());
    splashInfo.countdownShow
        = obj.optInt(StringDecoder.decodeString(new byte[]{}, 172));
    splashInfo.fullScreenClickSwitch
        = obj.optInt(StringCipher.decode(new byte[]{}, 35));
    splashInfo.skipButtonPosition
        = obj.optInt(StringCipher.decode(new byte[]{}, 228));
    splashInfo.splashShowClickButtonSwitch = obj.optInt(StringCipher.decode(new byte[]{}, 14)
        , new Integer(StringCipher.decode(new byte[]{}, 100)).intValue());
    splashInfo.skipSecond = obj.optInt(StringCipher.decode(new byte[]{}, 1));
    // optBoolean yields false and optDouble yields NaN when the key is missing.
    splashInfo.impressionStatisticalChangeSwitch
        = obj.optBoolean(StringCipher.decode(new byte[]{}, 43));
    splashInfo.impressionLimitSize
        = obj.optDouble(StringCipher.decode(new byte[]{}, 40));
    // Video cutting rules
    splashInfo.cutRuleInfo
        = new AdInfo.CutRuleInfo();
    splashInfo.cutRuleInfo.
        parseJson(obj.optJSONObject(StringCipher.decode(new byte[]{}, 254)));
  }

  /**
   * Writes the splash info into a JSON object.
   *
   * @param splashInfo source splash info
   * @param jsonObject target JSON, created when null
   * @return the filled JSON object
   */
  private static JSONObject buildSplashJson(final AdInfo.AdSplashInfo splashInfo
      , JSONObject jsonObject) {
    // Creating the object here lets callers pass null and still get a filled result.
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Each field read with a default in fillSplashInfo is written unconditionally, so a stored
    // zero appears in the output instead of being left out.
    JsonUtils.putValue(jsonObject
        , StringCipher.decode(new byte[]{}, 187)
        , splashInfo.logoPosition);
    JsonUtils.putValue(jsonObject
        , StringDecoder.decodeString(new byte[]{}, 159)
        , splashInfo.mute);
    // Zero is omitted; reading a missing key back with optInt gives 0 again, so the value is
    // unchanged.
    if (splashInfo.skipType != 0) {
      JsonUtils.putValue(jsonObject
          , StringCipher.decode(new byte[]{}, 44)
          , splashInfo.skipType);
    }
    // Null and empty text are both omitted; a missing key reads back as the empty string.
    if (splashInfo.skipTips != null && !splashInfo.skipTips.equals("")) {
      JsonUtils.putValue(jsonObject
          , StringDecoder.decodeString(new byte[]{}, 164)
          , splashInfo.skipTips);
    }
    if (splashInfo.speakerMuteIconUrl != null && !splashInfo.speakerMuteIconUrl.equals("")) {
      JsonUtils.putValue(jsonObject
          , StringCipher.decode(new byte[]{}, 63)
          , splashInfo.speakerMuteIconUrl);
    }
    if (splashInfo.speakerIconUrl != null && !splashInfo.speakerIconUrl.equals("")) {
      JsonUtils.putValue(jsonObject
          , StringDecoder.decodeString(new byte[]{}, 34)
          , splashInfo.speakerIconUrl);
    }
    JsonUtils.putValue(jsonObject
        , StringDecoder.decodeString(new byte[]{}, 99)
        , splashInfo.imageDisplaySecond);
    JsonUtils.putValue(jsonObject
        , StringDecoder.decodeString(new byte[]{}, 179)
        , splashInfo.videoDisplaySecond);
    if (splashInfo.countdownShow != 0) {
      JsonUtils.putValue(jsonObject
          , StringDecoder.decodeString(new byte[]{}, 99)
          , splashInfo.countdownShow);
    }
    if (splashInfo.fullScreenClickSwitch != 0) {
      JsonUtils.putValue(jsonObject
          , StringDecoder.decodeString(new byte[]{}, 250)
          , splashInfo.fullScreenClickSwitch);
    }
    if (splashInfo.skipButtonPosition != 0) {
      JsonUtils.putValue(jsonObject
          , StringCipher.decode(new byte[]{}, 68)
          , splashInfo.skipButtonPosition);
    }
    JsonUtils.putValue(jsonObject
        , StringCipher.decode(new byte[]{}, 237)
        , splashInfo.splashShowClickButtonSwitch);
    if (splashInfo.skipSecond != 0) {
      JsonUtils.putValue(jsonObject
          , StringCipher.decode(new byte[]{}, 207)
          , splashInfo.skipSecond);
    }
    // Only true is written, since a missing key reads back as false.
    if (splashInfo.impressionStatisticalChangeSwitch) {
      JsonUtils.putValue(jsonObject
          , StringCipher.decode(new byte[]{}, 216)
          , splashInfo.impressionStatisticalChangeSwitch);
    }
    // NaN is not equal to zero, so a NaN value also passes this check and is handed to putValue.
    if (splashInfo.impressionLimitSize != 0) {
      JsonUtils.putValue(jsonObject
          , StringDecoder.decodeString(new byte[]{}, 52)
          , splashInfo.impressionLimitSize);
    }
    // Written unconditionally; the nested model produces its own JSON through putJsonModel.
    JsonUtils.putJsonModel(jsonObject
        , StringDecoder.decodeString(new byte[]{}, 70)
        , splashInfo.cutRuleInfo);
    return jsonObject;
  }
}
