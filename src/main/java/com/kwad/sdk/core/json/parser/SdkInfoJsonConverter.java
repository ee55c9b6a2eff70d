/*
 * Maps a ShowRecord, made of a long last-show time and an int show count, to and from a
 * JSONObject. The public overrides cast and delegate to typed static helpers. toJson adds non-zero
 * fields to the caller's object, or to a new one when null is passed, and returns it. parseJson
 * reads them back, defaulting absent keys to 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.fullscreen.record.ShowRecord;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.ByteStringDecoder;

import app.codec.strings.runtime.cipher.StringDecoder;

import org.json.JSONObject;

public final class SdkInfoJsonConverter
  implements JsonConverter
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // Passing any model other than a ShowRecord makes this cast throw ClassCastException.
    parseJson((ShowRecord)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((ShowRecord)paramJsonModel, paramJSONObject);
  }

  private static JSONObject toJson(ShowRecord paramShowRecord, JSONObject paramJSONObject)
  {
    Object localObject = paramJSONObject;
    if (paramJSONObject == null) {
      localObject = new JSONObject();
    }
    // A zero time is skipped. For example, lastShowTime 0 with showCount 4 writes only the count.
    if (paramShowRecord.lastShowTime != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[]{}, 220), paramShowRecord.lastShowTime);
    }
    if (paramShowRecord.showCount != 0) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[]{}, 91), paramShowRecord.showCount);
    }
    return (JSONObject)localObject;
  }
  
  private static void parseJson(ShowRecord paramShowRecord, JSONObject paramJSONObject)
  {
    // Early return keeps existing values when no JSON is available.
    if (paramJSONObject == null) {
      return;
    }
    paramShowRecord.lastShowTime = paramJSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 47));
    // optInt yields 0 for a missing key and truncates fractional numbers.
    paramShowRecord.showCount = paramJSONObject.optInt(StringDecoder.decode(new byte[]{}, 54));
  }
}
