/*
 * Reads and writes the single int mode of ModeHandler.JsHandlerParams through the JsonConverter
 * pair, with the key produced by decodeString. parseJson leaves the model alone on a null object,
 * and toJson makes a new object when given null.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.StringDecoder;

import com.kwad.components.core.webview.jshandler.ModeHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsHandlerParamsJsonParser2 implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    readJsHandlerParams((ModeHandler.JsHandlerParams) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeJsHandlerParams((ModeHandler.JsHandlerParams) jsonModel, json);
  }

  private static void readJsHandlerParams(ModeHandler.JsHandlerParams jsHandlerParams, JSONObject json) {
    if (json == null) {
      return;
    }
    // An absent or non-numeric value sets mode to 0.
    jsHandlerParams.mode = json.optInt(StringDecoder.decodeString(new byte[] {}, 33));
  }

  private static JSONObject writeJsHandlerParams(ModeHandler.JsHandlerParams jsHandlerParams, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    int mode = jsHandlerParams.mode;
    // Mode 0 is not written, since reading a missing key already yields 0.
    if (mode != 0) {
      JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 47), mode);
    }
    return json;
  }
}
