/*
 * Copies the fields of an EventBuilder to and from a JSONObject, in the same way as the other
 * converters: cast the model, then read with opt* defaults or write only set values. Two texts and
 * two metrics follow the usual pattern, where absent keys read as "" or 0 and empty or zero values
 * are not written. The defaultedMetric field differs on both sides. On read, its fallback comes
 * from decoded text parsed with new Long, which throws NumberFormatException if that text is not a
 * valid long.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.eventlog.EventBuilder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class ExtraInfoConverter implements JsonConverter {
  @Override
  public final void fromJson(JsonModel obj, JSONObject jSONObject) {
    readExtraInfoFields((EventBuilder) obj, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel obj, JSONObject jSONObject) {
    return writeExtraInfoFields((EventBuilder) obj, jSONObject);
  }

  /**
   * Every listed field is overwritten on each call. A null JSON returns early and changes nothing.
   */
  private static void readExtraInfoFields(EventBuilder extraInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    extraInfo.firstText = jSONObject.optString(StringDecoder.decode(new byte[0], 167));
    // Turns the "null" text that optString returns for a JSON null into "".
    if (JSONObject.NULL.toString().equals(extraInfo.firstText)) {
      extraInfo.firstText = "";
    }
    extraInfo.firstMetric = jSONObject.optLong(StringDecoder.decode(new byte[0], 146));
    extraInfo.secondMetric = jSONObject.optLong(StringDecoder.decode(new byte[0], 178));
    // falls back to a decoded numeric default when the key is absent
    extraInfo.defaultedMetric = jSONObject.optLong(StringDecoder.decode(new byte[0], 229), new Long(StringDecoder.decode(new byte[0], 134)).longValue());
    extraInfo.secondText = jSONObject.optString(app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 231));
    if (JSONObject.NULL.toString().equals(extraInfo.secondText)) {
      extraInfo.secondText = "";
    }
  }

  /**
   * Because defaultedMetric is written unconditionally, a model holding 0 produces a key with
   * value 0. Reading that back gives 0 instead of the decoded fallback, so the fallback only
   * applies when the key is truly absent.
   */
  private static JSONObject writeExtraInfoFields(EventBuilder extraInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // A null or "" text is omitted, and reading the JSON back gives "" for it.
    if (extraInfo.firstText != null && !extraInfo.firstText.equals("")) {
      JsonUtils.putValue(jSONObject, app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 78), extraInfo.firstText);
    }
    if (extraInfo.firstMetric != 0) {
      JsonUtils.putValue(jSONObject, app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 151), extraInfo.firstMetric);
    }
    if (extraInfo.secondMetric != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 189), extraInfo.secondMetric);
    }
    // always written, even when zero
    JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 133), extraInfo.defaultedMetric);
    if (extraInfo.secondText != null && !extraInfo.secondText.equals("")) {
      JsonUtils.putValue(jSONObject, app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 223), extraInfo.secondText);
    }
    return jSONObject;
  }
}
