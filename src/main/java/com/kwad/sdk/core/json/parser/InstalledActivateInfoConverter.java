/*
 * Maps an AdMatrixInfo.InstalledActivateInfo, which holds a boolean card switch and a long show
 * time, to and from a JSONObject. The JsonConverter overrides cast the model and call typed static
 * helpers. toJson fills the given object, or a new one when null, and skips default values.
 * parseJson reads both fields back with opt getters, which fall back to defaults instead of
 * throwing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.ByteStringDecoder;

import app.codec.strings.runtime.cipher.StringDecoder;

import org.json.JSONObject;

public final class InstalledActivateInfoConverter
  implements JsonConverter
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseJson((AdMatrixInfo.InstalledActivateInfo)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((AdMatrixInfo.InstalledActivateInfo)paramJsonModel, paramJSONObject);
  }

  private static JSONObject toJson(AdMatrixInfo.InstalledActivateInfo paramInstalledActivateInfo, JSONObject paramJSONObject)
  {
    Object localObject = paramJSONObject;
    if (paramJSONObject == null) {
      localObject = new JSONObject();
    }
    // A false switch is omitted; on read, a missing key yields false from optBoolean.
    if (paramInstalledActivateInfo.cardSwitch) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[]{}, 50), paramInstalledActivateInfo.cardSwitch);
    }
    // A zero show time is omitted. For example, cardSwitch true with showTime 0 produces an object
    // holding only the switch key.
    if (paramInstalledActivateInfo.showTime != 0L) {
      JsonUtils.putValue((JSONObject)localObject, ByteStringDecoder.decode(new byte[]{}, 238), paramInstalledActivateInfo.showTime);
    }
    return (JSONObject)localObject;
  }
  
  private static void parseJson(AdMatrixInfo.InstalledActivateInfo paramInstalledActivateInfo, JSONObject paramJSONObject)
  {
    // Null input is a no-op, so both fields keep their previous values.
    if (paramJSONObject == null) {
      return;
    }
    paramInstalledActivateInfo.cardSwitch = paramJSONObject.optBoolean(ByteStringDecoder.decode(new byte[]{}, 211));
    // optLong returns 0 when the key is missing or its value cannot be read as a number.
    paramInstalledActivateInfo.showTime = paramJSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 145));
  }
}
