/*
 * Persists a DailyFrequency, made of a long last-show time and an int show count, as a JSONObject.
 * The JsonConverter overrides cast and forward to static helpers. toJson leaves out zero values,
 * and parseJson reads them back with opt getters that default to 0. Written and read together, a
 * zero field therefore stays zero even though its key was never stored.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.daily.DailyFrequency;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.ByteStringDecoder;

import app.codec.strings.runtime.cipher.StringDecoder;

import org.json.JSONObject;

public final class InterstitialDataConverter
  implements JsonConverter
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseJson((DailyFrequency)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((DailyFrequency)paramJsonModel, paramJSONObject);
  }

  private static JSONObject toJson(DailyFrequency paramDailyFrequency, JSONObject paramJSONObject)
  {
    Object localObject = paramJSONObject;
    if (paramJSONObject == null) {
      localObject = new JSONObject();
    }
    // Skipped when 0. For example, lastShowTime 0 with showCount 2 stores only the count.
    if (paramDailyFrequency.lastShowTime != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[]{}, 23), paramDailyFrequency.lastShowTime);
    }
    if (paramDailyFrequency.showCount != 0) {
      JsonUtils.putValue((JSONObject)localObject, ByteStringDecoder.decode(new byte[]{}, 51), paramDailyFrequency.showCount);
    }
    return (JSONObject)localObject;
  }
  
  private static void parseJson(DailyFrequency paramDailyFrequency, JSONObject paramJSONObject)
  {
    // A null object leaves the counters unchanged instead of zeroing them.
    if (paramJSONObject == null) {
      return;
    }
    paramDailyFrequency.lastShowTime = paramJSONObject.optLong(StringDecoder.decode(new byte[]{}, 183));
    // optInt gives 0 for a missing key. A fractional number is truncated to its integer part.
    paramDailyFrequency.showCount = paramJSONObject.optInt(StringDecoder.decode(new byte[]{}, 196));
  }
}
