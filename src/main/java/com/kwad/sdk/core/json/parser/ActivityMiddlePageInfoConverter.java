/*
 * Converts an AdMatrixInfo.ActivityMiddlePageInfo to and from a JSONObject through the generic
 * JsonConverter interface. Each public override casts the JsonModel and delegates to a private
 * static helper typed to this model. toJson writes the one boolean field into the caller's object,
 * or into a new one when none is given, and returns it. parseJson copies that field back from the
 * object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.runtime.cipher.StringDecoder;

import org.json.JSONObject;

public final class ActivityMiddlePageInfoConverter
  implements JsonConverter
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // The cast throws ClassCastException if any other JsonModel subtype is passed, so this
    // converter must only be paired with ActivityMiddlePageInfo.
    parseJson((AdMatrixInfo.ActivityMiddlePageInfo)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((AdMatrixInfo.ActivityMiddlePageInfo)paramJsonModel, paramJSONObject);
  }

  private static JSONObject toJson(AdMatrixInfo.ActivityMiddlePageInfo paramActivityMiddlePageInfo, JSONObject paramJSONObject)
  {
    Object localObject = paramJSONObject;
    if (paramJSONObject == null) {
      localObject = new JSONObject();
    }
    // Only a true flag is written, so false leaves the key absent; optBoolean returns false for a
    // missing key.
    if (paramActivityMiddlePageInfo.showHeaderBar) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[]{}, 168), paramActivityMiddlePageInfo.showHeaderBar);
    }
    return (JSONObject)localObject;
  }
  
  private static void parseJson(AdMatrixInfo.ActivityMiddlePageInfo paramActivityMiddlePageInfo, JSONObject paramJSONObject)
  {
    // A null object returns early and leaves the field as it was, rather than resetting it to
    // false.
    if (paramJSONObject == null) {
      return;
    }
    paramActivityMiddlePageInfo.showHeaderBar = paramJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 65));
  }
}
