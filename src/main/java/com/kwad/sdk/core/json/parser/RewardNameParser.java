/*
 * Maps the single name field of NameHandler.NameParams to and from JSON, casting the model and
 * delegating to two static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.webbridge.NameHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import app.codec.strings.keys.table.KeyStringDecoder;

import org.json.JSONObject;

public final class RewardNameParser implements JsonConverter {

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseFields((NameHandler.NameParams) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return toJsonFields((NameHandler.NameParams) jsonModel, jsonObject);
  }

  private static void parseFields(NameHandler.NameParams nameParams, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    nameParams.name = jsonObject.optString(KeyStringDecoder.decode(new byte[]{}, 153));
    // optString returns JSON null as the text "null", which is stored as "", the same as a missing
    // key.
    if (JSONObject.NULL.toString().equals(nameParams.name)) {
      nameParams.name = "";
    }
  }

  private static JSONObject toJsonFields(NameHandler.NameParams nameParams, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    String str = nameParams.name;
    // No key is written for a null or empty name, so the returned object may be empty.
    if (str != null && !str.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 67), nameParams.name);
    }
    return jsonObject;
  }
}
