/*
 * Serializes an AdMatrixInfo.InterstitialCardInfo, which combines two nested JsonModel objects
 * with a boolean close-after-click flag. Unlike the flat converters, toJson writes every field
 * without a default-value check, handing each nested model to JsonUtils.putJsonModel. parseJson
 * builds new nested instances and lets each one parse its own sub-object. The public overrides
 * only cast and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.ByteStringDecoder;

import app.codec.strings.runtime.cipher.StringDecoder;

import org.json.JSONObject;

public final class InterstitialCardInfoConverter
  implements JsonConverter
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseJson((AdMatrixInfo.InterstitialCardInfo)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // The result is the same object passed in when one is given, so callers can merge these fields
    // into a larger JSON.
    return toJson((AdMatrixInfo.InterstitialCardInfo)paramJsonModel, paramJSONObject);
  }

  private static JSONObject toJson(AdMatrixInfo.InterstitialCardInfo paramInterstitialCardInfo, JSONObject paramJSONObject)
  {
    Object localObject = paramJSONObject;
    if (paramJSONObject == null) {
      localObject = new JSONObject();
    }
    JsonUtils.putJsonModel((JSONObject)localObject, ByteStringDecoder.decode(new byte[]{}, 27), paramInterstitialCardInfo.interactionInfo);
    JsonUtils.putJsonModel((JSONObject)localObject, StringDecoder.decode(new byte[]{}, 20), paramInterstitialCardInfo.cycleAggregateInfo);
    // Written even when false, so a reader can tell an explicit false from a missing key and does
    // not fall back to the default.
    JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[]{}, 38), paramInterstitialCardInfo.closeAfterClick);
    return (JSONObject)localObject;
  }
  
  private static void parseJson(AdMatrixInfo.InterstitialCardInfo paramInterstitialCardInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // A new nested model replaces any earlier one, so values from a previous parse do not carry
    // over. It is created even when the key is absent; optJSONObject then passes null to its
    // parseJson.
    paramInterstitialCardInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
    paramInterstitialCardInfo.interactionInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 229)));
    // Same pattern as the interaction info: a new instance is created before parsing, whether or
    // not the sub-object exists.
    paramInterstitialCardInfo.cycleAggregateInfo = new AdMatrixInfo.CycleAggregateInfo();
    paramInterstitialCardInfo.cycleAggregateInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 190)));
    // The fallback for a missing key comes from new Boolean(String). That is true only when the
    // decoded text equals "true" ignoring case, and false otherwise.
    paramInterstitialCardInfo.closeAfterClick = paramJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 20), new Boolean(StringDecoder.decode(new byte[]{}, 109)).booleanValue());
  }
}
