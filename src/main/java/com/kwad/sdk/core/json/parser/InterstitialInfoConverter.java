/*
 * Reads and writes a LastShowRecord, which holds a long last-show time and an int show count, as a
 * JSONObject. The public methods cast the generic model and delegate. toJson adds only non-zero
 * fields to the supplied or a new object. parseJson restores them through optLong and optInt,
 * which yield 0 for absent keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.frequency.LastShowRecord;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.runtime.cipher.StringDecoder;

import org.json.JSONObject;

public final class InterstitialInfoConverter
  implements JsonConverter
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // Any model that is not a LastShowRecord makes this cast throw ClassCastException.
    parseJson((LastShowRecord)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((LastShowRecord)paramJsonModel, paramJSONObject);
  }

  private static JSONObject toJson(LastShowRecord paramLastShowRecord, JSONObject paramJSONObject)
  {
    Object localObject = paramJSONObject;
    if (paramJSONObject == null) {
      localObject = new JSONObject();
    }
    // Zero means no recorded show, so it is left out; the reader's optLong default restores 0.
    if (paramLastShowRecord.lastShowTime != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[]{}, 210), paramLastShowRecord.lastShowTime);
    }
    if (paramLastShowRecord.showCount != 0) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[]{}, 35), paramLastShowRecord.showCount);
    }
    return (JSONObject)localObject;
  }
  
  private static void parseJson(LastShowRecord paramLastShowRecord, JSONObject paramJSONObject)
  {
    // Returns early on null input, so an earlier state survives a missing record.
    if (paramJSONObject == null) {
      return;
    }
    paramLastShowRecord.lastShowTime = paramJSONObject.optLong(StringDecoder.decode(new byte[]{}, 6));
    // A missing count reads as 0, matching the value toJson declines to write.
    paramLastShowRecord.showCount = paramJSONObject.optInt(StringDecoder.decode(new byte[]{}, 54));
  }
}
