/*
 * Maps the creativeId of a JsCreativeData to and from a JSONObject: parseData reads the field and
 * toJsonData writes it. Each casts the generic JsonModel to JsCreativeData first, so passing
 * another model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.CreativeIdJsHandler.JsCreativeData;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

/**
 * @see JsCreativeData 映射类
 */
public final class CreativeIdParser implements JsonConverter {
  @Override
  public final void parseData(JsonModel jsonModel, JSONObject object) {
    parseCreativeId((JsCreativeData) jsonModel, object);
  }

  @Override
  public final JSONObject toJsonData(JsonModel jsonModel, JSONObject object) {
    return toJsonCreativeId((JsCreativeData) jsonModel, object);
  }

  private static void parseCreativeId(JsCreativeData jsCreativeData, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // For a missing key the fallback comes from a decoded string parsed by the Long constructor,
    // and text that isn't a valid long would throw NumberFormatException.
    jsCreativeData.creativeId =
        jsonObject.optLong(StringDecoder.decodeString(new byte[]{}, 112), new Long(StringDecoder.decodeString(new byte[]{}, 225)).longValue());
  }

  private static JSONObject toJsonCreativeId(JsCreativeData jsCreativeData, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // This is written with no check, so a zero id still appears in the output.
    JsonUtils.putValue(json,
            StringDecoder.decodeString(new byte[]{}, 36),
        jsCreativeData.creativeId);
    return json;
  }
}
