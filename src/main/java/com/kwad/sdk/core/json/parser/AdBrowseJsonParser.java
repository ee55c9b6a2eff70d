/*
 * Maps an AdStyleInfo.AdBrowseInfo to and from a JSONObject through the JsonConverter pair:
 * parseJson fills the model's two int fields and its string field from the object, and toJson
 * copies them back out, creating the object when none is passed. Every key is produced at call
 * time by a decodeString call. Writing leaves out zero ints and null or empty strings, so default
 * values never appear in the output.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdBrowseJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    // The cast is unchecked; passing a model of any other type throws ClassCastException.
    readAdBrowse((AdStyleInfo.AdBrowseInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeAdBrowse((AdStyleInfo.AdBrowseInfo) jsonModel, json);
  }

  private static void readAdBrowse(AdStyleInfo.AdBrowseInfo adBrowseInfo, JSONObject json) {
    // A null source leaves every field of the model as it was.
    if (json == null) {
      return;
    }
    adBrowseInfo.enableAdBrowse = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[] {}, 129));
    adBrowseInfo.adBrowseDuration = json.optInt(StringDecoder.decodeString(new byte[] {}, 217));
    adBrowseInfo.rewardDescription = json.optString(StringDecoder.decodeString(new byte[] {}, 159));
    // optString returns the text of JSONObject.NULL for a JSON null; this turns it into "" so it
    // reads the same as a missing key.
    if (JSONObject.NULL.toString().equals(adBrowseInfo.rewardDescription)) {
      adBrowseInfo.rewardDescription = "";
    }
  }

  private static JSONObject writeAdBrowse(AdStyleInfo.AdBrowseInfo adBrowseInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    int enableAdBrowse = adBrowseInfo.enableAdBrowse;
    // Zero is skipped because optInt already gives 0 for an absent key, so omitting it loses
    // nothing.
    if (enableAdBrowse != 0) {
      JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 43), enableAdBrowse);
    }
    int adBrowseDuration = adBrowseInfo.adBrowseDuration;
    if (adBrowseDuration != 0) {
      JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[] {}, 74), adBrowseDuration);
    }
    String rewardDescription = adBrowseInfo.rewardDescription;
    if (rewardDescription != null && !rewardDescription.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 246), adBrowseInfo.rewardDescription);
    }
    return json;
  }
}
