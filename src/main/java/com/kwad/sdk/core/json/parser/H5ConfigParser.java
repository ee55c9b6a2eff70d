package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class H5ConfigParser implements JsonConverter {
  @Override
  public final void parseData(JsonModel jsonModel, JSONObject object) {
    parseH5Config((AdInfo.H5Config) jsonModel, object);
  }

  @Override
  public final JSONObject toJsonData(JsonModel jsonModel, JSONObject object) {
    return toJsonH5Config((AdInfo.H5Config) jsonModel, object);
  }

  private static void parseH5Config(AdInfo.H5Config h5Config, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }

    h5Config.apiMisTouch = jsonObject.optInt(StringDecoder.decodeString(new byte[]{},  45));
    h5Config.apiAdTag = jsonObject.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{},  23));
    h5Config.apiBreathLamp = jsonObject.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{},  234));
    h5Config.tagTip = jsonObject.optString(StringDecoder.decodeString(new byte[]{},  29));
    // optString returns the text "null" for a JSON null value, and this maps it back to an empty
    // string so callers see only one empty form.
    if (JSONObject.NULL.toString().equals(h5Config.tagTip)) {
      h5Config.tagTip = "";
    }
    h5Config.aggregateMiddlePageShowPathSwitch = jsonObject.optBoolean(StringDecoder.decodeString(new byte[]{},  208));
    // new Boolean(String) is true only for "true" in any letter case, so the fallback is false for
    // any other decoded text.
    h5Config.deeplinkOptimizeSwitch = jsonObject.optBoolean(StringDecoder.decodeString(new byte[]{},  251), new Boolean(com.mv.bl.StringDecoder.decodeString(new byte[]{},  157)).booleanValue());
  }

  private static JSONObject toJsonH5Config(AdInfo.H5Config h5Config, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    if (h5Config.apiMisTouch != 0) {
      JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 99),  h5Config.apiMisTouch);
    }
    if (h5Config.apiAdTag != 0) {
      JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 120),  h5Config.apiAdTag);
    }
    if (h5Config.apiBreathLamp != 0) {
      JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 51),  h5Config.apiBreathLamp);
    }
    if (h5Config.tagTip != null && !h5Config.tagTip.equals("")) {
      JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 158),  h5Config.tagTip);
    }
    if (h5Config.aggregateMiddlePageShowPathSwitch) {
      JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 162),  h5Config.aggregateMiddlePageShowPathSwitch);
    }
    // This is written with no check because its fallback may be true. Skipping false here would
    // let a later read restore the default instead of the stored false.
    JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 190),  h5Config.deeplinkOptimizeSwitch);
    return json;
  }
}
