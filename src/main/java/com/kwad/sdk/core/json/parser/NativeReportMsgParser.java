/*
 * Reads and writes NativeAdMonitor.NativeReportMsg as JSON: an int state plus container type and
 * container name strings. Casting wrappers delegate to two static helpers. The reader fills fields
 * from opt getters, and the writer emits only non-default values, so a message with state 0 and
 * empty names serializes to an empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.nativead.monitor.NativeAdMonitor;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.KeyStringDecoder;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class NativeReportMsgParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseFields((NativeAdMonitor.NativeReportMsg) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeFields((NativeAdMonitor.NativeReportMsg) jsonModel, jsonObject);
  }

  private static void parseFields(NativeAdMonitor.NativeReportMsg nativeReportMsg, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // A missing or non-numeric state becomes 0.
    nativeReportMsg.state = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 117));
    nativeReportMsg.containerType = jsonObject.optString(KeyStringDecoder.decode(new byte[]{}, 64));
    // The text "null", which optString can return for a JSON null, is normalized to "".
    if (JSONObject.NULL.toString().equals(nativeReportMsg.containerType)) {
      nativeReportMsg.containerType = "";
    }
    nativeReportMsg.containerName = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 141));
    if (JSONObject.NULL.toString().equals(nativeReportMsg.containerName)) {
      nativeReportMsg.containerName = "";
    }
  }

  private static JSONObject writeFields(NativeAdMonitor.NativeReportMsg nativeReportMsg, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // 0 also stands for unset, so a state of 0 is never written.
    if (nativeReportMsg.state != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 89), nativeReportMsg.state);
    }
    // Null and empty strings alike produce no key.
    if (nativeReportMsg.containerType != null && !nativeReportMsg.containerType.equals("")) {
      JsonUtils.putValue(jsonObject, KeyStringDecoder.decode(new byte[]{}, 246), nativeReportMsg.containerType);
    }
    if (nativeReportMsg.containerName != null && !nativeReportMsg.containerName.equals("")) {
      JsonUtils.putValue(jsonObject, KeyStringDecoder.decode(new byte[]{}, 13), nativeReportMsg.containerName);
    }
    return jsonObject;
  }
}
