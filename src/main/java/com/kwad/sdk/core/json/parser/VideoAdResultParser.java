/*
 * Reads and writes a VideoAdResult through the JsonConverter interface. parseJson copies the code,
 * message, video URL, three long identifiers, extra text and result type out of a JSONObject, and
 * toJson puts back only those that are non-zero or non-empty. The public methods do nothing beyond
 * casting the model and delegating to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.video.report.result.VideoAdResult;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class VideoAdResultParser
  implements JsonConverter
{
  private static void parseAdResult(VideoAdResult paramResult, JSONObject paramJSONObject)
  {
    // Returning early on a null object keeps whatever values the model already held.
    if (paramJSONObject == null) {
      return;
    }
    paramResult.code = paramJSONObject.optInt(StringDecoder.decodeString(new byte[0], 6));
    paramResult.msg = paramJSONObject.optString(StringDecoder.decodeString(new byte[0], 142));
    // A JSON null arrives from optString as the string "null", so it is mapped to an empty string
    // here and again for videoUrl and extra.
    if (JSONObject.NULL.toString().equals(paramResult.msg)) {
      paramResult.msg = "";
    }
    paramResult.videoUrl = paramJSONObject.optString(TextDecoder.decode(new byte[0], 242));
    if (JSONObject.NULL.toString().equals(paramResult.videoUrl)) {
      paramResult.videoUrl = "";
    }
    // optLong yields 0 for a missing or unparseable value, the same value the writer later treats
    // as unset.
    paramResult.llsid = paramJSONObject.optLong(TextDecoder.decode(new byte[0], 25));
    paramResult.creativeId = paramJSONObject.optLong(TextDecoder.decode(new byte[0], 71));
    paramResult.requestId = paramJSONObject.optLong(StringDecoder.decodeString(new byte[0], 142));
    paramResult.extra = paramJSONObject.optString(StringDecoder.decodeString(new byte[0], 237));
    if (JSONObject.NULL.toString().equals(paramResult.extra)) {
      paramResult.extra = "";
    }
    paramResult.resultType = paramJSONObject.optInt(StringDecoder.decodeString(new byte[0], 153));
  }
  
  private static JSONObject writeAdResult(VideoAdResult paramResult, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    // A caller-supplied object is filled in place and returned; only a null one causes a fresh
    // JSONObject to be made.
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Each numeric field is written only when non-zero, and each string only when non-null and
    // non-empty. For example, code 0 with msg "ok" and every other field unset yields a single
    // key.
    if (paramResult.code != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decodeString(new byte[0], 31), paramResult.code);
    }
    String str = paramResult.msg;
    if ((str != null) && (!str.equals(""))) {
      JsonUtils.putValue(localJSONObject, TextDecoder.decode(new byte[0], 105), paramResult.msg);
    }
    str = paramResult.videoUrl;
    if ((str != null) && (!str.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decodeString(new byte[0], 219), paramResult.videoUrl);
    }
    if (paramResult.llsid != 0L) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decodeString(new byte[0], 183), paramResult.llsid);
    }
    if (paramResult.creativeId != 0L) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decodeString(new byte[0], 29), paramResult.creativeId);
    }
    if (paramResult.requestId != 0L) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decodeString(new byte[0], 244), paramResult.requestId);
    }
    str = paramResult.extra;
    if ((str != null) && (!str.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decodeString(new byte[0], 105), paramResult.extra);
    }
    if (paramResult.resultType != 0) {
      JsonUtils.putValue(localJSONObject, TextDecoder.decode(new byte[0], 39), paramResult.resultType);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseAdResult((VideoAdResult)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeAdResult((VideoAdResult)paramJsonModel, paramJSONObject);
  }
}
