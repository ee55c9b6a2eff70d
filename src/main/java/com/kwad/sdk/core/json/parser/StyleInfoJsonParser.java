/*
 * Reads and writes the single title string of AdMatrixInfo.StyleInfo. parseJson maps a JSON null
 * to "", and toJson writes the title only when it is non-empty, into the given object or a new
 * one.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class StyleInfoJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    readStyleInfo((AdMatrixInfo.StyleInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeStyleInfo((AdMatrixInfo.StyleInfo) jsonModel, json);
  }

  private static void readStyleInfo(AdMatrixInfo.StyleInfo styleInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    styleInfo.title = json.optString(StringDecoder.decodeString(new byte[] {}, 237));
    // optString returns the text of JSONObject.NULL for a JSON null; this keeps "null" out of the
    // title.
    if (JSONObject.NULL.toString().equals(styleInfo.title)) {
      styleInfo.title = "";
    }
  }

  private static JSONObject writeStyleInfo(AdMatrixInfo.StyleInfo styleInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    String title = styleInfo.title;
    // Null and "" are both left out, so an unset title produces no key.
    if (title != null && !title.equals("")) {
      JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[] {}, 46), styleInfo.title);
    }
    return json;
  }
}
