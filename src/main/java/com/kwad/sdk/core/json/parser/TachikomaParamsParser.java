/*
 * Converts a TachikomaParams model to and from a JSONObject holding its single field, sceneType.
 * parseJson and toJson cast the model and hand it to private static helpers that keep no state.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class TachikomaParamsParser
  implements JsonConverter
{
  private static void parseParams(TachikomaParams paramParams, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // When the key is absent or not numeric, optInt falls back to the integer parsed from the
    // decoded default text. That parse runs on every call, even when the key is present, and new
    // Integer throws NumberFormatException if the text is not an integer.
    paramParams.sceneType = paramJSONObject.optInt(TextDecoder.decode(new byte[0], 77), new Integer(StringDecoder.decodeString(new byte[0], 72)).intValue());
  }
  
  private static JSONObject writeParams(TachikomaParams paramParams, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    JsonUtils.putValue(localJSONObject, StringDecoder.decodeString(new byte[0], 27), paramParams.sceneType);
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseParams((TachikomaParams)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeParams((TachikomaParams)paramJsonModel, paramJSONObject);
  }
}
