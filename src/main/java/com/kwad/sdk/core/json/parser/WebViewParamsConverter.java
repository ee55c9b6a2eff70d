/*
 * Converts a WebViewParams model's three text fields (url, title and params) between the object
 * and a JSONObject. Reading takes each one with optString, so a missing key gives "" and a JSON
 * null is normalised from "null" to "". Writing adds only the texts that are non-null and
 * non-empty, into the caller's object or a new one. Together these rules make null, "" and an
 * absent key all read back as "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.model.WebViewParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class WebViewParamsConverter implements JsonConverter {
  @Override
  public final void fromJson(JsonModel obj, JSONObject jSONObject) {
    readWebViewParamsFields((WebViewParams) obj, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel obj, JSONObject jSONObject) {
    return writeWebViewParamsFields((WebViewParams) obj, jSONObject);
  }

  /**
   * Overwrites all three fields on each call, so an object without a url key clears any url
   * already in the model. A null JSON returns without touching anything.
   */
  private static void readWebViewParamsFields(WebViewParams webViewParams, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    webViewParams.url = jSONObject.optString(StringDecoder.decode(new byte[0], 19));
    // optString returns the text "null" for a JSON null, so this comparison is what turns it into
    // "".
    if (JSONObject.NULL.toString().equals(webViewParams.url)) {
      webViewParams.url = "";
    }
    webViewParams.title = jSONObject.optString(app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 18));
    if (JSONObject.NULL.toString().equals(webViewParams.title)) {
      webViewParams.title = "";
    }
    webViewParams.params = jSONObject.optString(app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 53));
    if (JSONObject.NULL.toString().equals(webViewParams.params)) {
      webViewParams.params = "";
    }
  }

  /**
   * Fills the passed object in place, creating one only when jSONObject is null, and returns that
   * same instance.
   */
  private static JSONObject writeWebViewParamsFields(WebViewParams webViewParams, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // Skipping both null and "" keeps the key out of the output entirely, rather than writing an
    // empty value.
    if (webViewParams.url != null && !webViewParams.url.equals("")) {
      JsonUtils.putValue(jSONObject, app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 12), webViewParams.url);
    }
    if (webViewParams.title != null && !webViewParams.title.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 5), webViewParams.title);
    }
    if (webViewParams.params != null && !webViewParams.params.equals("")) {
      JsonUtils.putValue(jSONObject, app.codec.strings.decoding.impl.StringDecoder.decodeString(new byte[0], 240), webViewParams.params);
    }
    return jSONObject;
  }
}
