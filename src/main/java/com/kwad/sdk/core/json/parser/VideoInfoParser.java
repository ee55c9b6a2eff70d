/*
 * Converts a PhotoInfo.VideoInfo to and from JSON. parseJson reads three strings, the duration,
 * size, pixel width and height, and four ratio fields, and toJson writes them back. Most fields
 * are omitted on output when zero or empty, but the width and height ratios are always written.
 * The public methods only cast the model and call the static helpers, which share no state.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class VideoInfoParser
  implements JsonConverter
{
  private static void parseVideoInfo(PhotoInfo.VideoInfo paramVideoInfo, JSONObject paramJSONObject)
  {
    // A null object leaves the model unchanged.
    if (paramJSONObject == null) {
      return;
    }
    paramVideoInfo.videoUrl = paramJSONObject.optString(StringDecoder.decodeString(new byte[0], 112));
    // Each string read turns the "null" text that optString returns for JSON null into an empty
    // string, so the writer's empty checks catch it later.
    if (JSONObject.NULL.toString().equals(paramVideoInfo.videoUrl)) {
      paramVideoInfo.videoUrl = "";
    }
    paramVideoInfo.manifest = paramJSONObject.optString(TextDecoder.decode(new byte[0], 238));
    if (JSONObject.NULL.toString().equals(paramVideoInfo.manifest)) {
      paramVideoInfo.manifest = "";
    }
    paramVideoInfo.firstFrame = paramJSONObject.optString(StringDecoder.decodeString(new byte[0], 172));
    if (JSONObject.NULL.toString().equals(paramVideoInfo.firstFrame)) {
      paramVideoInfo.firstFrame = "";
    }
    paramVideoInfo.duration = paramJSONObject.optLong(TextDecoder.decode(new byte[0], 22));
    paramVideoInfo.size = paramJSONObject.optInt(TextDecoder.decode(new byte[0], 218));
    paramVideoInfo.width = paramJSONObject.optInt(StringDecoder.decodeString(new byte[0], 27));
    paramVideoInfo.height = paramJSONObject.optInt(StringDecoder.decodeString(new byte[0], 252));
    // The one-argument optDouble gives NaN, not 0, when the key is missing or not numeric, so
    // leftRatio and topRatio can hold NaN after parsing.
    paramVideoInfo.leftRatio = paramJSONObject.optDouble(StringDecoder.decodeString(new byte[0], 166));
    paramVideoInfo.topRatio = paramJSONObject.optDouble(TextDecoder.decode(new byte[0], 129));
    // These two ratios default to a number parsed from decoded text. new Double throws
    // NumberFormatException if that text is not numeric, and the parse happens even when the key
    // is present.
    paramVideoInfo.widthRatio = paramJSONObject.optDouble(TextDecoder.decode(new byte[0], 36), new Double(StringDecoder.decodeString(new byte[0], 180)).doubleValue());
    paramVideoInfo.heightRatio = paramJSONObject.optDouble(TextDecoder.decode(new byte[0], 148), new Double(TextDecoder.decode(new byte[0], 111)).doubleValue());
  }
  
  private static JSONObject writeVideoInfo(PhotoInfo.VideoInfo paramVideoInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    // Passing an existing object adds keys to it and returns it; passing null makes a new one.
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    String str = paramVideoInfo.videoUrl;
    if ((str != null) && (!str.equals(""))) {
      JsonUtils.putValue(localJSONObject, TextDecoder.decode(new byte[0], 68), paramVideoInfo.videoUrl);
    }
    str = paramVideoInfo.manifest;
    if ((str != null) && (!str.equals(""))) {
      JsonUtils.putValue(localJSONObject, TextDecoder.decode(new byte[0], 174), paramVideoInfo.manifest);
    }
    str = paramVideoInfo.firstFrame;
    if ((str != null) && (!str.equals(""))) {
      JsonUtils.putValue(localJSONObject, TextDecoder.decode(new byte[0], 18), paramVideoInfo.firstFrame);
    }
    if (paramVideoInfo.duration != 0L) {
      JsonUtils.putValue(localJSONObject, TextDecoder.decode(new byte[0], 53), paramVideoInfo.duration);
    }
    if (paramVideoInfo.size != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decodeString(new byte[0], 65), paramVideoInfo.size);
    }
    if (paramVideoInfo.width != 0) {
      JsonUtils.putValue(localJSONObject, TextDecoder.decode(new byte[0], 188), paramVideoInfo.width);
    }
    if (paramVideoInfo.height != 0) {
      JsonUtils.putValue(localJSONObject, TextDecoder.decode(new byte[0], 195), paramVideoInfo.height);
    }
    // The non-zero test is also true for NaN, since NaN compares unequal to every value, so a NaN
    // ratio left by parsing passes this check.
    if (paramVideoInfo.leftRatio != 0.0D) {
      JsonUtils.putValue(localJSONObject, TextDecoder.decode(new byte[0], 45), paramVideoInfo.leftRatio);
    }
    if (paramVideoInfo.topRatio != 0.0D) {
      JsonUtils.putValue(localJSONObject, TextDecoder.decode(new byte[0], 13), paramVideoInfo.topRatio);
    }
    // Unlike the other fields, the two size ratios skip the zero check, so a ratio of 0.0 is still
    // emitted.
    JsonUtils.putValue(localJSONObject, StringDecoder.decodeString(new byte[0], 231), paramVideoInfo.widthRatio);
    JsonUtils.putValue(localJSONObject, TextDecoder.decode(new byte[0], 23), paramVideoInfo.heightRatio);
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseVideoInfo((PhotoInfo.VideoInfo)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeVideoInfo((PhotoInfo.VideoInfo)paramJsonModel, paramJSONObject);
  }
}
