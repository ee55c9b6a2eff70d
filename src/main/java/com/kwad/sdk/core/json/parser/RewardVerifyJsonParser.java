/*
 * Fills FraudVerifyHandler.FraudVerifyParams from one nested JSON object and writes it back as
 * one. Parsing is handed to a fresh RewardFraudVerifyRespInfo.FraudDataInfo, and writing goes
 * through JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.components.ad.reward.webbridge.FraudVerifyHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardVerifyJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    readRewardVerify((FraudVerifyHandler.FraudVerifyParams) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeRewardVerify((FraudVerifyHandler.FraudVerifyParams) jsonModel, json);
  }

  private static void readRewardVerify(FraudVerifyHandler.FraudVerifyParams fraudVerifyParams, JSONObject json) {
    if (json == null) {
      return;
    }
    RewardFraudVerifyRespInfo.FraudDataInfo fraudDataInfo = new RewardFraudVerifyRespInfo.FraudDataInfo();
    // The new FraudDataInfo is set on the params before parsing, so fraudData is replaced even
    // when the nested key is absent.
    fraudVerifyParams.fraudData = fraudDataInfo;
    // optJSONObject returns null for a missing or non-object value, and that null is passed on to
    // FraudDataInfo.parseJson.
    fraudDataInfo.parseJson(json.optJSONObject(com.mv.bl.StringDecoder.decodeString(new byte[] {}, 37)));
  }

  private static JSONObject writeRewardVerify(FraudVerifyHandler.FraudVerifyParams fraudVerifyParams, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // The nested model is written as a child object under a decodeString key.
    JsonUtils.putJsonModel(json, com.mv.bl.StringDecoder.decodeString(new byte[] {}, 46), fraudVerifyParams.fraudData);
    return json;
  }
}
