/*
 * Serializes AdMatrixInfo.NeoVideoInfo through its nested interaction-info model. Parsing creates
 * a fresh AdMatrixInfo.AdInteractionInfo and lets it read a sub-object, while writing stores the
 * nested model under one key through JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.KeyStringDecoder;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class NeoVideoInfoParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseFields((AdMatrixInfo.NeoVideoInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeFields((AdMatrixInfo.NeoVideoInfo) jsonModel, jsonObject);
  }

  private static void parseFields(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // Replaced on every non-null parse, discarding any previous instance.
    neoVideoInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
    // The sub-object is null if absent or not an object, and the nested parser receives it as is.
    neoVideoInfo.interactionInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 56)));
  }

  private static JSONObject writeFields(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Unlike the scalar fields in the sibling parsers, there is no null or default check before
    // writing.
    JsonUtils.putJsonModel(jsonObject, KeyStringDecoder.decode(new byte[]{}, 97), neoVideoInfo.interactionInfo);
    return jsonObject;
  }
}
