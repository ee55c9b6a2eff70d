/*
 * Maps a ThirdUserInfo model to and from JSON. parseJson casts the model and fills five fields
 * from a JSONObject, and toJson writes back only the fields that hold a non-empty or non-zero
 * value. Both helpers are static and keep no state, so one instance can serve any number of
 * models.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.ThirdUserInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class ThirdPartyRequestParser
  implements JsonConverter
{
  private static void parseRequest(ThirdUserInfo paramUserInfo, JSONObject paramJSONObject)
  {
    // A null object leaves every field of the model as it was.
    if (paramJSONObject == null) {
      return;
    }
    paramUserInfo.thirdUserId = paramJSONObject.optString(StringDecoder.decodeString(new byte[0], 16));
    // optString turns a JSON null into the text "null", so that text is reset to the empty string,
    // whether it came from a null or from a literal string; the same check follows each string
    // field.
    if (JSONObject.NULL.toString().equals(paramUserInfo.thirdUserId)) {
      paramUserInfo.thirdUserId = "";
    }
    paramUserInfo.thirdUserName = paramJSONObject.optString(StringDecoder.decodeString(new byte[0], 17));
    if (JSONObject.NULL.toString().equals(paramUserInfo.thirdUserName)) {
      paramUserInfo.thirdUserName = "";
    }
    // Absent or non-numeric values become 0 through optInt, the same value the writer treats as
    // unset.
    paramUserInfo.thirdAge = paramJSONObject.optInt(TextDecoder.decode(new byte[0], 136));
    paramUserInfo.thirdGender = paramJSONObject.optInt(StringDecoder.decodeString(new byte[0], 196));
    paramUserInfo.thirdInterest = paramJSONObject.optString(StringDecoder.decodeString(new byte[0], 199));
    if (JSONObject.NULL.toString().equals(paramUserInfo.thirdInterest)) {
      paramUserInfo.thirdInterest = "";
    }
  }
  
  private static JSONObject writeRequest(ThirdUserInfo paramUserInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    // With no target object a new one is made; otherwise keys are added to the caller's object,
    // and that same object is returned.
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    String str = paramUserInfo.thirdUserId;
    if ((str != null) && (!str.equals(""))) {
      JsonUtils.putValue(localJSONObject, TextDecoder.decode(new byte[0], 24), paramUserInfo.thirdUserId);
    }
    str = paramUserInfo.thirdUserName;
    if ((str != null) && (!str.equals(""))) {
      JsonUtils.putValue(localJSONObject, TextDecoder.decode(new byte[0], 38), paramUserInfo.thirdUserName);
    }
    // Zero age and gender are left out, as are null or empty strings, so an unset field produces
    // no key at all.
    if (paramUserInfo.thirdAge != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decodeString(new byte[0], 196), paramUserInfo.thirdAge);
    }
    if (paramUserInfo.thirdGender != 0) {
      JsonUtils.putValue(localJSONObject, TextDecoder.decode(new byte[0], 123), paramUserInfo.thirdGender);
    }
    str = paramUserInfo.thirdInterest;
    if ((str != null) && (!str.equals(""))) {
      JsonUtils.putValue(localJSONObject, TextDecoder.decode(new byte[0], 247), paramUserInfo.thirdInterest);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseRequest((ThirdUserInfo)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeRequest((ThirdUserInfo)paramJsonModel, paramJSONObject);
  }
}
