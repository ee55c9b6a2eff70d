/*
 * Maps a JsResultHandler.JsHandlerResult to and from JSON, covering its error code, code,
 * timestamp and success flag. The public converter methods cast the generic model and delegate to
 * static helpers. The writer emits a field only when it differs from what the reader produces for
 * a missing key, so default values round-trip as absent keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsResultHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.KeyStringDecoder;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class JsHandlerResultParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseFields((JsResultHandler.JsHandlerResult) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeFields((JsResultHandler.JsHandlerResult) jsonModel, jsonObject);
  }

  private static void parseFields(JsResultHandler.JsHandlerResult jsHandlerResult, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // optInt, optLong and optBoolean return 0, 0L or false when a key is absent or cannot be
    // converted, so missing fields are reset to those defaults.
    jsHandlerResult.errorCode = jsonObject.optInt(KeyStringDecoder.decode(new byte[]{}, 125));
    jsHandlerResult.code = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 161));
    jsHandlerResult.timestamp = jsonObject.optLong(StringDecoder.decodeString(new byte[]{}, 86));
    jsHandlerResult.success = jsonObject.optBoolean(KeyStringDecoder.decode(new byte[]{}, 150));
  }

  private static JSONObject writeFields(JsResultHandler.JsHandlerResult jsHandlerResult, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Zero codes are left out of the output.
    if (jsHandlerResult.errorCode != 0) {
      JsonUtils.putValue(jsonObject, KeyStringDecoder.decode(new byte[]{}, 124), jsHandlerResult.errorCode);
    }
    if (jsHandlerResult.code != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 254), jsHandlerResult.code);
    }
    // A timestamp of 0L is not written and reads back as 0L.
    if (jsHandlerResult.timestamp != 0L) {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 6), jsHandlerResult.timestamp);
    }
    // Only true is written; false produces no key and reads back as false through optBoolean.
    if (jsHandlerResult.success) {
      JsonUtils.putValue(jsonObject, KeyStringDecoder.decode(new byte[]{}, 253), jsHandlerResult.success);
    }
    return jsonObject;
  }
}
