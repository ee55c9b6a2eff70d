/*
 * Converts an InterstitialRealTimeInfo, with two long fields and a material URL string, to and
 * from a JSONObject. The overrides cast and forward to typed helpers. toJson writes numbers only
 * when they are non-zero and the URL only when it is neither null nor empty. parseJson reads all
 * three and normalizes the URL so that it ends up a string, never null, with empty text meaning
 * "no URL".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.ByteStringDecoder;

import app.codec.strings.runtime.cipher.StringDecoder;

import org.json.JSONObject;

public final class InterstitialRealTimeInfoConverter
  implements JsonConverter
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseJson((InterstitialRealTimeInfo)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((InterstitialRealTimeInfo)paramJsonModel, paramJSONObject);
  }

  private static JSONObject toJson(InterstitialRealTimeInfo paramInterstitialRealTimeInfo, JSONObject paramJSONObject)
  {
    Object localObject = paramJSONObject;
    if (paramJSONObject == null) {
      localObject = new JSONObject();
    }
    // Both longs use 0 as "unset". A model with renderType 0 and monitorIndex 5 writes only the
    // monitor index.
    if (paramInterstitialRealTimeInfo.renderType != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[]{}, 2), paramInterstitialRealTimeInfo.renderType);
    }
    if (paramInterstitialRealTimeInfo.monitorIndex != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[]{}, 249), paramInterstitialRealTimeInfo.monitorIndex);
    }
    // Checking for null first avoids a NullPointerException in equals. An empty URL is dropped
    // along with a null one, so both come back as "" on read.
    if ((paramInterstitialRealTimeInfo.materialUrl != null) && (!paramInterstitialRealTimeInfo.materialUrl.equals(""))) {
      JsonUtils.putValue((JSONObject)localObject, ByteStringDecoder.decode(new byte[]{}, 42), paramInterstitialRealTimeInfo.materialUrl);
    }
    return (JSONObject)localObject;
  }
  
  private static void parseJson(InterstitialRealTimeInfo paramInterstitialRealTimeInfo, JSONObject paramJSONObject)
  {
    // On null input the URL is not normalized and may stay null if it was never set.
    if (paramJSONObject == null) {
      return;
    }
    paramInterstitialRealTimeInfo.renderType = paramJSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 13));
    paramInterstitialRealTimeInfo.monitorIndex = paramJSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 59));
    // optString returns "" for a missing key, so after this step the field is non-null.
    paramInterstitialRealTimeInfo.materialUrl = paramJSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 82));
    // optString yields the text "null" for a JSON null value
    if (JSONObject.NULL.toString().equals(paramInterstitialRealTimeInfo.materialUrl)) {
      // Mapping the null text to "" keeps a JSON null and a missing key equivalent, matching
      // toJson, which never writes an empty URL.
      paramInterstitialRealTimeInfo.materialUrl = "";
    }
  }
}
