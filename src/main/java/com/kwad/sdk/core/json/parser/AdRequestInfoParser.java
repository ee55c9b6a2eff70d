/*
 * Converts an AdRequestInfo model to and from a JSONObject, covering its page id, page name, page
 * type and page source. parseJson and toJson cast the generic model and hand it to private static
 * helpers that read or write the four fields, with each key produced by a decoder call at the
 * point of use. Defaults (empty strings, zero ints) are omitted on write, and they are also what
 * the reader yields for an absent key, so a model holding only defaults survives a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.AdRequestInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.KeyStringDecoder;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class AdRequestInfoParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    // The cast throws ClassCastException if a different model type is passed in.
    parseFields((AdRequestInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeFields((AdRequestInfo) jsonModel, jsonObject);
  }

  private static void parseFields(AdRequestInfo adRequestInfo, JSONObject jsonObject) {
    // A null source leaves the model's fields as they were rather than resetting them.
    if (jsonObject == null) {
      return;
    }
    adRequestInfo.pageId = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 124));
    // Maps the text "null", which optString can return for a JSON null, to an empty string; a
    // literal "null" string value is flattened the same way.
    if (JSONObject.NULL.toString().equals(adRequestInfo.pageId)) {
      adRequestInfo.pageId = "";
    }
    adRequestInfo.pageName = jsonObject.optString(KeyStringDecoder.decode(new byte[]{}, 129));
    if (JSONObject.NULL.toString().equals(adRequestInfo.pageName)) {
      adRequestInfo.pageName = "";
    }
    // optInt gives 0 when the key is missing or its value is not numeric.
    adRequestInfo.pageType = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 220));
    adRequestInfo.pageSource = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 50));
  }

  private static JSONObject writeFields(AdRequestInfo adRequestInfo, JSONObject jsonObject) {
    // Without a target a fresh object is built; otherwise keys are added to the caller's object,
    // which is returned.
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Null and empty strings write no key; for example pageId "" leaves the key absent, and
    // reading it back gives "" again.
    if (adRequestInfo.pageId != null && !adRequestInfo.pageId.equals("")) {
      JsonUtils.putValue(jsonObject, KeyStringDecoder.decode(new byte[]{}, 63), adRequestInfo.pageId);
    }
    if (adRequestInfo.pageName != null && !adRequestInfo.pageName.equals("")) {
      JsonUtils.putValue(jsonObject, KeyStringDecoder.decode(new byte[]{}, 146), adRequestInfo.pageName);
    }
    // Zero is treated as unset and omitted.
    if (adRequestInfo.pageType != 0) {
      JsonUtils.putValue(jsonObject, KeyStringDecoder.decode(new byte[]{}, 45), adRequestInfo.pageType);
    }
    if (adRequestInfo.pageSource != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 138), adRequestInfo.pageSource);
    }
    return jsonObject;
  }
}
