/*
 * Converts AdGlobalConfigInfo.NeoScanAggregationSceneInfo, a group of countdown, no-action,
 * swipe-guide and mute settings, to and from JSON. The public methods cast the generic model and
 * call static helpers. Reading uses optBoolean and optInt, so absent keys give false or 0, and
 * writing mirrors this by emitting only true flags and non-zero ints. For example, a config with
 * only mute set to true writes a single key, and parsing that back restores mute as true and every
 * other field to its default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.KeyStringDecoder;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class NeoScanAggregationSceneInfoParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseFields((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeFields((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) jsonModel, jsonObject);
  }

  private static void parseFields(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject jsonObject) {
    // Null input is a no-op; all six fields keep their current values.
    if (jsonObject == null) {
      return;
    }
    neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger = jsonObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 179));
    // Non-numeric or missing values yield 0 via optInt.
    neoScanAggregationSceneInfo.neoCountDownTime = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 150));
    neoScanAggregationSceneInfo.noActionStopCountDown = jsonObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 24));
    neoScanAggregationSceneInfo.noActionTime = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 253));
    neoScanAggregationSceneInfo.guidSwipezShowMore = jsonObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 108));
    neoScanAggregationSceneInfo.mute = jsonObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 49));
  }

  private static JSONObject writeFields(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Booleans are written only when true.
    if (neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger) {
      JsonUtils.putValue(jsonObject, KeyStringDecoder.decode(new byte[]{}, 127), neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger);
    }
    // Zero times are omitted and read back as 0.
    if (neoScanAggregationSceneInfo.neoCountDownTime != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 44), neoScanAggregationSceneInfo.neoCountDownTime);
    }
    if (neoScanAggregationSceneInfo.noActionStopCountDown) {
      JsonUtils.putValue(jsonObject, KeyStringDecoder.decode(new byte[]{}, 34), neoScanAggregationSceneInfo.noActionStopCountDown);
    }
    if (neoScanAggregationSceneInfo.noActionTime != 0) {
      JsonUtils.putValue(jsonObject, KeyStringDecoder.decode(new byte[]{}, 47), neoScanAggregationSceneInfo.noActionTime);
    }
    if (neoScanAggregationSceneInfo.guidSwipezShowMore) {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 124), neoScanAggregationSceneInfo.guidSwipezShowMore);
    }
    // Last field; the object passed in, or the new one, is returned below.
    if (neoScanAggregationSceneInfo.mute) {
      JsonUtils.putValue(jsonObject, KeyStringDecoder.decode(new byte[]{}, 193), neoScanAggregationSceneInfo.mute);
    }
    return jsonObject;
  }
}
