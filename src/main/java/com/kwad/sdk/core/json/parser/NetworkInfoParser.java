/*
 * Converts a network ReportInfo, holding url, host, HTTP code, error message and error code, to
 * and from JSON. Each public method casts the generic model and calls a static helper. Strings
 * read as JSON null become "" and ints default to 0; the writer skips exactly those defaults, so
 * an unset field never appears as a key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.network.ReportInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.KeyStringDecoder;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class NetworkInfoParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseFields((ReportInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeFields((ReportInfo) jsonModel, jsonObject);
  }

  private static void parseFields(ReportInfo reportInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // optString returns "" when the key is missing.
    reportInfo.url = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 44));
    // Guards against the text "null" that optString can return for a JSON null.
    if (JSONObject.NULL.toString().equals(reportInfo.url)) {
      reportInfo.url = "";
    }
    reportInfo.host = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 229));
    if (JSONObject.NULL.toString().equals(reportInfo.host)) {
      reportInfo.host = "";
    }
    // httpCode 0 means the key was missing or not numeric.
    reportInfo.httpCode = jsonObject.optInt(KeyStringDecoder.decode(new byte[]{}, 62));
    reportInfo.errorMsg = jsonObject.optString(KeyStringDecoder.decode(new byte[]{}, 28));
    if (JSONObject.NULL.toString().equals(reportInfo.errorMsg)) {
      reportInfo.errorMsg = "";
    }
    reportInfo.errorCode = jsonObject.optInt(KeyStringDecoder.decode(new byte[]{}, 203));
  }

  private static JSONObject writeFields(ReportInfo reportInfo, JSONObject jsonObject) {
    // Reuses the caller's object when given, so its existing keys stay unless overwritten below.
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    if (reportInfo.url != null && !reportInfo.url.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 78), reportInfo.url);
    }
    if (reportInfo.host != null && !reportInfo.host.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 203), reportInfo.host);
    }
    // An HTTP code of 0 is not written; for example httpCode 200 is written, while 0 is dropped.
    if (reportInfo.httpCode != 0) {
      JsonUtils.putValue(jsonObject, KeyStringDecoder.decode(new byte[]{}, 48), reportInfo.httpCode);
    }
    // Empty error messages are skipped like the other strings.
    if (reportInfo.errorMsg != null && !reportInfo.errorMsg.equals("")) {
      JsonUtils.putValue(jsonObject, KeyStringDecoder.decode(new byte[]{}, 145), reportInfo.errorMsg);
    }
    // Same zero rule applies to errorCode.
    if (reportInfo.errorCode != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 1), reportInfo.errorCode);
    }
    return jsonObject;
  }
}
