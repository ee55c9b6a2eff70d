package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaRewardData;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class RewardTimeParser implements JsonConverter {
  @Override
  public final void parseData(JsonModel jsonModel, JSONObject object) {
    parseRewardTime((TachikomaRewardData) jsonModel, object);
  }

  @Override
  public final JSONObject toJsonData(JsonModel jsonModel, JSONObject object) {
    return toJsonRewardTime((TachikomaRewardData) jsonModel, object);
  }

  private static void parseRewardTime(TachikomaRewardData tachikomaRewardData,
                                      JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // optInt yields 0 for a missing key or for a value it can't convert to an int.
    tachikomaRewardData.rewardTime =
        jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 96));
  }

  private static JSONObject toJsonRewardTime(
      TachikomaRewardData tachikomaRewardData, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // Zero is treated as unset and isn't written, so a reward time of 0 leaves no key.
    if (tachikomaRewardData.rewardTime != 0) {
      JsonUtils.putValue(json,
          StringDecoder.decodeString(new byte[]{}, 87),
          tachikomaRewardData.rewardTime);
    }
    return json;
  }
}
