package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import protect.strings.runtime.codec.impl.StringCipher;

import org.json.JSONObject;

public final class AdStatusInfoParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel object
      , JSONObject obj) {
    fillStatusInfo((AdStatusInfo) object, obj);
  }

  @Override
  public final JSONObject toJson(JsonModel object
      , JSONObject json) {
    JSONObject jsonObject = buildStatusJson((AdStatusInfo) object, json);
    return jsonObject;
  }

  /**
   * Fills the status info from a JSON object.
   *
   * @param adStatusInfo target status info
   * @param obj          source JSON, ignored when null
   */
  private static void fillStatusInfo(AdStatusInfo adStatusInfo
      , final JSONObject obj) {
    if (obj == null) {
      return;
    }
    adStatusInfo.loadFromCache = obj.optBoolean(StringDecoder.decodeString(new byte[]{}, 16));
    adStatusInfo.loadDataTime = obj.optLong(StringDecoder.decodeString(new byte[]{}, 40));
    // Download completion time
    adStatusInfo.downloadFinishTime = obj.optLong(StringCipher.decode(new byte[]{}, 110));
    // Download type
    adStatusInfo.downloadType = obj.optInt(StringCipher.decode(new byte[]{}, 123));
    // Downloaded size
    adStatusInfo.downloadSize = obj.optLong(StringDecoder.decodeString(new byte[]{}, 128));
    // Download status
    adStatusInfo.downloadStatus = obj.optInt(StringCipher.decode(new byte[]{}, 239));
  }

  /**
   * Writes the status info into a JSON object; zero and false values are left out.
   *
   * @param adStatusInfo source status info
   * @param jsonObject   target JSON, created when null
   * @return the filled JSON object
   */
  private static JSONObject buildStatusJson(final AdStatusInfo adStatusInfo
      , JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    if (adStatusInfo.loadFromCache) {
      JsonUtils.putValue(jsonObject
          , StringDecoder.decodeString(new byte[]{}, 71)
          , adStatusInfo.loadFromCache);
    }
    if (adStatusInfo.loadDataTime != 0) {
      JsonUtils.putValue(jsonObject
          , StringCipher.decode(new byte[]{}, 189)
          , adStatusInfo.loadDataTime);
    }
    if (adStatusInfo.downloadFinishTime != 0) {
      JsonUtils.putValue(jsonObject
          , StringCipher.decode(new byte[]{}, 0)
          , adStatusInfo.downloadFinishTime);
    }
    if (adStatusInfo.downloadType != 0) {
      JsonUtils.putValue(jsonObject
          , StringCipher.decode(new byte[]{}, 76)
          , adStatusInfo.downloadType);
    }
    if (adStatusInfo.downloadSize != 0) {
      JsonUtils.putValue(jsonObject
          , StringDecoder.decodeString(new byte[]{}, 108)
          , adStatusInfo.downloadSize);
    }
    if (adStatusInfo.downloadStatus != 0) {
      JsonUtils.putValue(jsonObject
          , StringDecoder.decodeString(new byte[]{}, 33)
          , adStatusInfo.downloadStatus);
    }
    return jsonObject;
  }
}
