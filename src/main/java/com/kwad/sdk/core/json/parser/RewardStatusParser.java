/*
 * Reads and writes the single int status of StatusHandler.StatusParams as JSON, using casting
 * wrappers around two static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.webbridge.StatusHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.KeyStringDecoder;

import org.json.JSONObject;

public final class RewardStatusParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseFields((StatusHandler.StatusParams) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeFields((StatusHandler.StatusParams) jsonModel, jsonObject);
  }

  private static void parseFields(StatusHandler.StatusParams statusParams, JSONObject jsonObject) {
    // Null input leaves status unchanged.
    if (jsonObject == null) {
      return;
    }
    // optInt gives 0 when the key is absent or not numeric.
    statusParams.status = jsonObject.optInt(KeyStringDecoder.decode(new byte[]{}, 85));
  }

  private static JSONObject writeFields(StatusHandler.StatusParams statusParams, JSONObject jsonObject) {
    // A missing target is replaced by a new object, which is then returned.
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // A status of 0 is omitted, so it cannot be told apart from no status.
    if (statusParams.status != 0) {
      JsonUtils.putValue(jsonObject, KeyStringDecoder.decode(new byte[]{}, 207), statusParams.status);
    }
    return jsonObject;
  }
}
