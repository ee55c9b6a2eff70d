/*
 * Serializes AdMatrixInfo.NativeMatrixAdInfo, whose only handled field is a nested
 * interaction-info model, by delegating to that model's own JSON handling. Reading builds a new
 * nested object from a sub-object, and writing passes the nested model to JsonUtils.putJsonModel
 * under one key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.KeyStringDecoder;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class NativeMatrixAdInfoParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseFields((AdMatrixInfo.NativeMatrixAdInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeFields((AdMatrixInfo.NativeMatrixAdInfo) jsonModel, jsonObject);
  }

  private static void parseFields(AdMatrixInfo.NativeMatrixAdInfo nativeMatrixAdInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // Every non-null parse replaces any existing interaction info with a fresh instance, even when
    // the key is missing.
    nativeMatrixAdInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
    // optJSONObject gives null when the key is absent or is not an object, and that null is passed
    // straight into the nested parse.
    nativeMatrixAdInfo.interactionInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 62)));
  }

  private static JSONObject writeFields(AdMatrixInfo.NativeMatrixAdInfo nativeMatrixAdInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Written with no null check on interactionInfo, leaving that case to putJsonModel.
    JsonUtils.putJsonModel(jsonObject, KeyStringDecoder.decode(new byte[]{}, 151), nativeMatrixAdInfo.interactionInfo);
    return jsonObject;
  }
}
