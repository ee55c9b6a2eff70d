package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsDataHandler.JsHandlerData;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class JsDataParser implements JsonConverter {
  @Override
  public final void parseData(JsonModel jsonModel, JSONObject object) {
    parseData((JsHandlerData) jsonModel, object);
  }

  @Override
  public final JSONObject toJsonData(JsonModel jsonModel, JSONObject object) {
    return toJsonData(((JsHandlerData) jsonModel), object);
  }

  private static void parseData(JsHandlerData jsHandlerData, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // A missing key gives "", and a JSON null gives the text "null", which the next check turns
    // into "".
    jsHandlerData.data =
        jsonObject.optString(
            com.mv.bl.StringDecoder.decodeString(new byte[]{}, 94));
    if (JSONObject.NULL.toString().equals(jsHandlerData.data)) {
      jsHandlerData.data = "";
    }
  }

  private static JSONObject toJsonData(JsHandlerData jsHandlerData, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // Null and empty data are left out, so a round trip of "" adds no key.
    if (jsHandlerData.data != null && !jsHandlerData.data.equals("")) {
      JsonUtils.putValue(json,
          StringDecoder.decodeString(new byte[]{}, 134),
          jsHandlerData.data);
    }
    return json;
  }
}
