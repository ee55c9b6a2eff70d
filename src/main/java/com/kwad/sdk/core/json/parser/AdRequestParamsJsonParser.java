/*
 * Maps AdRequestParams to and from a JSONObject: parseJson reads three int fields and a long
 * timestamp, and toJson writes them back into the given object or a new one. Every key comes from
 * a decodeString call. Only non-zero values are written, which matches the 0 that optInt and
 * optLong return for absent keys.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.AdRequestParams;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdRequestParamsJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    readAdRequestParams((AdRequestParams) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeAdRequestParams((AdRequestParams) jsonModel, json);
  }

  private static void readAdRequestParams(AdRequestParams adRequestParams, JSONObject json) {
    if (json == null) {
      return;
    }
    // Each field is read on its own; an absent or non-numeric value yields 0 instead of throwing.
    adRequestParams.adStyle = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[] {}, 242));
    adRequestParams.taskType = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[] {}, 235));
    adRequestParams.count = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[] {}, 22));
    // optLong gives 0 when the key is missing, so a timestamp of 0 stands for unset.
    adRequestParams.timestamp = json.optLong(StringDecoder.decodeString(new byte[] {}, 195));
  }

  private static JSONObject writeAdRequestParams(AdRequestParams adRequestParams, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    int adStyle = adRequestParams.adStyle;
    if (adStyle != 0) {
      JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[] {}, 203), adStyle);
    }
    int taskType = adRequestParams.taskType;
    if (taskType != 0) {
      JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 75), taskType);
    }
    int count = adRequestParams.count;
    if (count != 0) {
      JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 35), count);
    }
    long timestamp = adRequestParams.timestamp;
    // A zero timestamp is omitted, the same rule the three int fields follow.
    if (timestamp != 0) {
      JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 41), timestamp);
    }
    return json;
  }
}
