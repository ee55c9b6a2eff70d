/*
 * Converts a BackTraceElement to and from a JSONObject, one field per key. parseJson and toJson
 * only cast the model and hand it to two static helpers, which take their JSON keys from decoder
 * calls. Reading fills in defaults for absent keys. Writing leaves out empty strings, zero numbers
 * and false, so a field left at its default produces no key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.message.BackTraceElement;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import app.codec.strings.keys.table.KeyStringDecoder;

import org.json.JSONObject;

public final class BackTraceElementParser implements JsonConverter {

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    // The cast throws ClassCastException unless the model is a BackTraceElement, so this converter
    // serves only that type.
    parseFields((BackTraceElement) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return toJsonFields((BackTraceElement) jsonModel, jsonObject);
  }

  private static void parseFields(BackTraceElement backTraceElement, JSONObject jsonObject) {
    // A null object leaves every field of the element as it was rather than resetting it.
    if (jsonObject == null) {
      return;
    }
    backTraceElement.mLine = jsonObject.optString(StringDecoder.decode(new byte[]{}, 214));
    // When the key holds JSON null, optString returns the text "null", so that case is folded into
    // the empty string, the same as a missing key; a real string "null" is cleared too.
    if (JSONObject.NULL.toString().equals(backTraceElement.mLine)) {
      backTraceElement.mLine = "";
    }
    backTraceElement.mMethodName = jsonObject.optString(KeyStringDecoder.decode(new byte[]{}, 123));
    if (JSONObject.NULL.toString().equals(backTraceElement.mMethodName)) {
      backTraceElement.mMethodName = "";
    }
    backTraceElement.mFileName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 255));
    if (JSONObject.NULL.toString().equals(backTraceElement.mFileName)) {
      backTraceElement.mFileName = "";
    }
    // Numeric and boolean reads give 0 or false when the key is missing or its value can't be
    // converted.
    backTraceElement.mLineNumber = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 123));
    backTraceElement.mIndex = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 16));
    backTraceElement.mNeedClustering = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 5));
  }

  private static JSONObject toJsonFields(BackTraceElement backTraceElement, JSONObject jsonObject) {
    // With no target supplied a fresh object is created; otherwise keys are added to the caller's
    // object, and that same object is returned.
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    String str = backTraceElement.mLine;
    // Null and empty strings are skipped, so no key is written for them.
    if (str != null && !str.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 67), backTraceElement.mLine);
    }
    String str2 = backTraceElement.mMethodName;
    if (str2 != null && !str2.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 154), backTraceElement.mMethodName);
    }
    String str3 = backTraceElement.mFileName;
    if (str3 != null && !str3.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 188), backTraceElement.mFileName);
    }
    if (backTraceElement.mLineNumber != 0) {
      JsonUtils.putValue(jsonObject, KeyStringDecoder.decode(new byte[]{}, 237), backTraceElement.mLineNumber);
    }
    if (backTraceElement.mIndex != 0) {
      JsonUtils.putValue(jsonObject, KeyStringDecoder.decode(new byte[]{}, 187), backTraceElement.mIndex);
    }
    if (backTraceElement.mNeedClustering) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 155), backTraceElement.mNeedClustering);
    }
    return jsonObject;
  }
}
