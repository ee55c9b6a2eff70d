/*
 * Serializes an InterstitialFrequency, which tracks a long last time plus int show and close
 * counts. The JsonConverter overrides cast the model and call static helpers. toJson writes each
 * field only when it is non-zero, into the given object or a new one. parseJson restores all three
 * with opt getters defaulting to 0, so omitted zero fields read back unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.frequency.InterstitialFrequency;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.ByteStringDecoder;

import app.codec.strings.runtime.cipher.StringDecoder;

import org.json.JSONObject;

public final class InterstitialSettingConverter
  implements JsonConverter
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // The cast requires an InterstitialFrequency; any other JsonModel throws ClassCastException.
    parseJson((InterstitialFrequency)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((InterstitialFrequency)paramJsonModel, paramJSONObject);
  }

  private static JSONObject toJson(InterstitialFrequency paramInterstitialFrequency, JSONObject paramJSONObject)
  {
    Object localObject = paramJSONObject;
    if (paramJSONObject == null) {
      localObject = new JSONObject();
    }
    // Each of the three fields is checked separately. For example, lastTime 1000, showCount 0 and
    // closeCount 1 yields two keys.
    if (paramInterstitialFrequency.lastTime != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[]{}, 231), paramInterstitialFrequency.lastTime);
    }
    if (paramInterstitialFrequency.showCount != 0) {
      JsonUtils.putValue((JSONObject)localObject, ByteStringDecoder.decode(new byte[]{}, 25), paramInterstitialFrequency.showCount);
    }
    // The close count follows the same rule: 0 is not written.
    if (paramInterstitialFrequency.closeCount != 0) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[]{}, 176), paramInterstitialFrequency.closeCount);
    }
    return (JSONObject)localObject;
  }
  
  private static void parseJson(InterstitialFrequency paramInterstitialFrequency, JSONObject paramJSONObject)
  {
    // Null input is ignored, so previously loaded counts are kept rather than cleared.
    if (paramJSONObject == null) {
      return;
    }
    paramInterstitialFrequency.lastTime = paramJSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 102));
    paramInterstitialFrequency.showCount = paramJSONObject.optInt(StringDecoder.decode(new byte[]{}, 9));
    // Missing keys give 0 from optInt, which matches a count that toJson skipped.
    paramInterstitialFrequency.closeCount = paramJSONObject.optInt(StringDecoder.decode(new byte[]{}, 174));
  }
}
