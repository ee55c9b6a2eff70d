/*
 * Copies the fields of an AdResponseData between the model object and an org.json JSONObject, in
 * both directions. fromJson and toJson are the JsonConverter entry points: each casts the model
 * and hands off to a private static reader or writer. The reader pulls every field with optLong,
 * optInt or optString, so a key that is missing gives 0 or "". The writer only emits numbers that
 * are non-zero and texts that are non-empty. Because of that, a zero or empty value is left out on
 * write and comes back as the same default on the next read.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.network.AdResponseData;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

/**
 * Holds no fields, so one instance can be shared between threads and reused for any number of
 * conversions.
 */
public final class AdResponseConverter implements JsonConverter {
  @Override
  public final void fromJson(JsonModel obj, JSONObject jSONObject) {
    // The cast throws ClassCastException when obj is not an AdResponseData, before any field is
    // touched.
    readAdResponseFields((AdResponseData) obj, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel obj, JSONObject jSONObject) {
    // Returns the JSONObject that was filled, which is the caller's own object unless they passed
    // null.
    return writeAdResponseFields((AdResponseData) obj, jSONObject);
  }

  /**
   * Overwrites every listed field, whether or not its key is present. Reading {} resets every
   * metric and indicator to 0 and both texts to "", so the model keeps nothing from before.
   */
  private static void readAdResponseFields(AdResponseData adResponseData, JSONObject jSONObject) {
    // A null JSON leaves the model fully untouched, unlike an empty object, which zeroes it.
    if (jSONObject == null) {
      return;
    }
    // optLong turns a JSON number into a long through its long value, so 12.9 is stored as 12. It
    // returns 0 when the key is absent or the value cannot be read as a number.
    adResponseData.firstMetric = jSONObject.optLong(app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 8));
    adResponseData.secondMetric = jSONObject.optLong(app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 6));
    adResponseData.thirdMetric = jSONObject.optLong(app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 232));
    // Indicator fields use optInt and likewise default to 0 when the key is absent.
    adResponseData.firstIndicator = jSONObject.optInt(StringDecoder.decode(new byte[0], 65));
    adResponseData.fourthMetric = jSONObject.optLong(app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 123));
    adResponseData.fifthMetric = jSONObject.optLong(app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 39));
    adResponseData.sixthMetric = jSONObject.optLong(StringDecoder.decode(new byte[0], 109));
    adResponseData.seventhMetric = jSONObject.optLong(app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 131));
    adResponseData.eighthMetric = jSONObject.optLong(app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 52));
    adResponseData.ninthMetric = jSONObject.optLong(app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 196));
    adResponseData.tenthMetric = jSONObject.optLong(StringDecoder.decode(new byte[0], 201));
    adResponseData.eleventhMetric = jSONObject.optLong(StringDecoder.decode(new byte[0], 129));
    adResponseData.twelfthMetric = jSONObject.optLong(app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 2));
    adResponseData.thirteenthMetric = jSONObject.optLong(StringDecoder.decode(new byte[0], 228));
    adResponseData.fourteenthMetric = jSONObject.optLong(StringDecoder.decode(new byte[0], 44));
    adResponseData.fifteenthMetric = jSONObject.optLong(StringDecoder.decode(new byte[0], 200));
    adResponseData.sixteenthMetric = jSONObject.optLong(StringDecoder.decode(new byte[0], 85));
    adResponseData.secondIndicator = jSONObject.optInt(app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 159));
    // optString gives "" for a missing key, but returns the text "null" for a JSON null.
    adResponseData.firstText = jSONObject.optString(app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 50));
    // Maps that "null" text to "", so an explicit JSON null and a literal "null" string both end
    // up as empty text.
    if (JSONObject.NULL.toString().equals(adResponseData.firstText)) {
      adResponseData.firstText = "";
    }
    adResponseData.thirdIndicator = jSONObject.optInt(StringDecoder.decode(new byte[0], 172));
    adResponseData.result = jSONObject.optInt(StringDecoder.decode(new byte[0], 156));
    adResponseData.seventeenthMetric = jSONObject.optLong(app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 82));
    // Same null-to-empty handling as firstText, applied to the second text field.
    adResponseData.secondText = jSONObject.optString(StringDecoder.decode(new byte[0], 207));
    if (JSONObject.NULL.toString().equals(adResponseData.secondText)) {
      adResponseData.secondText = "";
    }
    adResponseData.fourthIndicator = jSONObject.optInt(StringDecoder.decode(new byte[0], 161));
    adResponseData.fifthIndicator = jSONObject.optInt(StringDecoder.decode(new byte[0], 133));
    adResponseData.sixthIndicator = jSONObject.optInt(StringDecoder.decode(new byte[0], 25));
    adResponseData.seventhIndicator = jSONObject.optInt(app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 31));
  }

  /**
   * Adds the model's fields into the given object, or into a fresh one when jSONObject is null.
   * Keys already in a caller's object that this method never writes stay as they were.
   */
  private static JSONObject writeAdResponseFields(AdResponseData adResponseData, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // Zero is treated as "unset" and skipped. Negative values are non-zero and so are written.
    if (adResponseData.firstMetric != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 6), adResponseData.firstMetric);
    }
    if (adResponseData.secondMetric != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 190), adResponseData.secondMetric);
    }
    if (adResponseData.thirdMetric != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 26), adResponseData.thirdMetric);
    }
    if (adResponseData.firstIndicator != 0) {
      JsonUtils.putValue(jSONObject, app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 196), adResponseData.firstIndicator);
    }
    if (adResponseData.fourthMetric != 0) {
      JsonUtils.putValue(jSONObject, app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 38), adResponseData.fourthMetric);
    }
    if (adResponseData.fifthMetric != 0) {
      JsonUtils.putValue(jSONObject, app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 190), adResponseData.fifthMetric);
    }
    if (adResponseData.sixthMetric != 0) {
      JsonUtils.putValue(jSONObject, app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 206), adResponseData.sixthMetric);
    }
    if (adResponseData.seventhMetric != 0) {
      JsonUtils.putValue(jSONObject, app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 37), adResponseData.seventhMetric);
    }
    if (adResponseData.eighthMetric != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 113), adResponseData.eighthMetric);
    }
    if (adResponseData.ninthMetric != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 226), adResponseData.ninthMetric);
    }
    if (adResponseData.tenthMetric != 0) {
      JsonUtils.putValue(jSONObject, app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 137), adResponseData.tenthMetric);
    }
    if (adResponseData.eleventhMetric != 0) {
      JsonUtils.putValue(jSONObject, app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 132), adResponseData.eleventhMetric);
    }
    if (adResponseData.twelfthMetric != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 105), adResponseData.twelfthMetric);
    }
    if (adResponseData.thirteenthMetric != 0) {
      JsonUtils.putValue(jSONObject, app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 220), adResponseData.thirteenthMetric);
    }
    if (adResponseData.fourteenthMetric != 0) {
      JsonUtils.putValue(jSONObject, app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 155), adResponseData.fourteenthMetric);
    }
    if (adResponseData.fifteenthMetric != 0) {
      JsonUtils.putValue(jSONObject, app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 205), adResponseData.fifteenthMetric);
    }
    if (adResponseData.sixteenthMetric != 0) {
      JsonUtils.putValue(jSONObject, app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 222), adResponseData.sixteenthMetric);
    }
    if (adResponseData.secondIndicator != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 92), adResponseData.secondIndicator);
    }
    // Both null and "" are skipped. A reader then gets "" back from optString, so a null text does
    // not survive a round trip as null.
    if (adResponseData.firstText != null && !adResponseData.firstText.equals("")) {
      JsonUtils.putValue(jSONObject, app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 156), adResponseData.firstText);
    }
    if (adResponseData.thirdIndicator != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 188), adResponseData.thirdIndicator);
    }
    // result follows the same zero-skip rule as the other ints, so a result of 0 is never present
    // in the output.
    if (adResponseData.result != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 65), adResponseData.result);
    }
    if (adResponseData.seventeenthMetric != 0) {
      JsonUtils.putValue(jSONObject, app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 0), adResponseData.seventeenthMetric);
    }
    if (adResponseData.secondText != null && !adResponseData.secondText.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 229), adResponseData.secondText);
    }
    if (adResponseData.fourthIndicator != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 78), adResponseData.fourthIndicator);
    }
    if (adResponseData.fifthIndicator != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 63), adResponseData.fifthIndicator);
    }
    if (adResponseData.sixthIndicator != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 231), adResponseData.sixthIndicator);
    }
    if (adResponseData.seventhIndicator != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 141), adResponseData.seventhIndicator);
    }
    // Returns the same instance that was passed in, or the new one created above.
    return jSONObject;
  }
}
