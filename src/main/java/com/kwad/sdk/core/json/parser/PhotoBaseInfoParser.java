/*
 * Reads and writes the base info of a PhotoInfo as JSON, one field per key. parseJson and toJson
 * cast the model and delegate to static helpers. Those helpers pull each value with the org.json
 * opt* getters and put it back with JsonUtils.putValue. Strings that arrive as JSON null become
 * empty, and most fields are written only when they are non-empty, non-zero or true. The two
 * watermark fields are the exception: they get decoded defaults on read and are always written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import app.codec.strings.keys.table.KeyStringDecoder;

import org.json.JSONObject;

public final class PhotoBaseInfoParser implements JsonConverter {

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseFields((PhotoInfo.BaseInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return toJsonFields((PhotoInfo.BaseInfo) jsonModel, jsonObject);
  }

  private static void parseFields(PhotoInfo.BaseInfo baseInfo, JSONObject jsonObject) {
    // Null input leaves the existing field values unchanged.
    if (jsonObject == null) {
      return;
    }
    // A missing or non-numeric id, count or time reads as 0, which is the same value toJsonFields
    // treats as absent.
    baseInfo.photoId = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 11));
    baseInfo.sdkExtraData = jsonObject.optString(StringDecoder.decode(new byte[]{}, 115));
    // optString returns JSON null as the text "null"; mapping it to "" makes it match how a
    // missing key reads.
    if (JSONObject.NULL.toString().equals(baseInfo.sdkExtraData)) {
      baseInfo.sdkExtraData = "";
    }
    baseInfo.title = jsonObject.optString(StringDecoder.decode(new byte[]{}, 41));
    if (JSONObject.NULL.toString().equals(baseInfo.title)) {
      baseInfo.title = "";
    }
    baseInfo.photoDescribeSize = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 130));
    baseInfo.photoTitleSize = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 4));
    baseInfo.shareUrl = jsonObject.optString(KeyStringDecoder.decode(new byte[]{}, 238));
    if (JSONObject.NULL.toString().equals(baseInfo.shareUrl)) {
      baseInfo.shareUrl = "";
    }
    // Unlike the other fields, the fallback here is a decoded string parsed as an Integer. It is
    // evaluated on every parse, even when the key is present, so that text must be a valid int or
    // parseJson throws NumberFormatException.
    baseInfo.waterMarkPosition = jsonObject.optInt(KeyStringDecoder.decode(new byte[]{}, 23),
        new Integer(KeyStringDecoder.decode(new byte[]{}, 17)).intValue());
    // The duration follows the same pattern: its default is the decoded string parsed as a Long,
    // and that string must be numeric.
    baseInfo.waterMarkShowDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 153),
        new Long(KeyStringDecoder.decode(new byte[]{}, 253)).longValue());
    baseInfo.recoExt = jsonObject.optString(KeyStringDecoder.decode(new byte[]{}, 178));
    if (JSONObject.NULL.toString().equals(baseInfo.recoExt)) {
      baseInfo.recoExt = "";
    }
    baseInfo.likeCount = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 240));
    baseInfo.commentCount = jsonObject.optLong(KeyStringDecoder.decode(new byte[]{}, 81));
    baseInfo.viewCount = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 185));
    baseInfo.createTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 71));
    baseInfo.videoDesc = jsonObject.optString(KeyStringDecoder.decode(new byte[]{}, 38));
    if (JSONObject.NULL.toString().equals(baseInfo.videoDesc)) {
      baseInfo.videoDesc = "";
    }
    baseInfo.playTimes = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 113));
    baseInfo.videoUrlCacheTime = jsonObject.optLong(KeyStringDecoder.decode(new byte[]{}, 0));
    baseInfo.contentSourceType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 152));
    // toolbarDisable reads false when the key is absent or its value is not a boolean.
    baseInfo.toolbarDisable = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 184));
  }

  private static JSONObject toJsonFields(PhotoInfo.BaseInfo baseInfo, JSONObject jsonObject) {
    // A null target gets a fresh object; otherwise keys are merged into the object passed in, and
    // that object is returned.
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    long j = baseInfo.photoId;
    // Zero counts as unset, so a photo with id 0 produces no id key.
    if (j != 0) {
      JsonUtils.putValue(jsonObject, KeyStringDecoder.decode(new byte[]{}, 156), j);
    }
    String str = baseInfo.sdkExtraData;
    if (str != null && !str.equals("")) {
      JsonUtils.putValue(jsonObject, KeyStringDecoder.decode(new byte[]{}, 71), baseInfo.sdkExtraData);
    }
    String str2 = baseInfo.title;
    if (str2 != null && !str2.equals("")) {
      JsonUtils.putValue(jsonObject, KeyStringDecoder.decode(new byte[]{}, 194), baseInfo.title);
    }
    int i = baseInfo.photoDescribeSize;
    if (i != 0) {
      JsonUtils.putValue(jsonObject, KeyStringDecoder.decode(new byte[]{}, 38), i);
    }
    int i2 = baseInfo.photoTitleSize;
    if (i2 != 0) {
      JsonUtils.putValue(jsonObject, KeyStringDecoder.decode(new byte[]{}, 158), i2);
    }
    String str3 = baseInfo.shareUrl;
    if (str3 != null && !str3.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 133), baseInfo.shareUrl);
    }
    // These two keys are written unconditionally, so they appear even when the values are 0.
    JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 213), baseInfo.waterMarkPosition);
    JsonUtils.putValue(jsonObject, KeyStringDecoder.decode(new byte[]{}, 138), baseInfo.waterMarkShowDuration);
    String str4 = baseInfo.recoExt;
    if (str4 != null && !str4.equals("")) {
      JsonUtils.putValue(jsonObject, KeyStringDecoder.decode(new byte[]{}, 5), baseInfo.recoExt);
    }
    long j2 = baseInfo.likeCount;
    if (j2 != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 116), j2);
    }
    long j3 = baseInfo.commentCount;
    if (j3 != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 117), j3);
    }
    long j4 = baseInfo.viewCount;
    if (j4 != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 212), j4);
    }
    long j5 = baseInfo.createTime;
    if (j5 != 0) {
      JsonUtils.putValue(jsonObject, KeyStringDecoder.decode(new byte[]{}, 89), j5);
    }
    String str5 = baseInfo.videoDesc;
    if (str5 != null && !str5.equals("")) {
      JsonUtils.putValue(jsonObject, KeyStringDecoder.decode(new byte[]{}, 128), baseInfo.videoDesc);
    }
    long j6 = baseInfo.playTimes;
    if (j6 != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 184), j6);
    }
    long j7 = baseInfo.videoUrlCacheTime;
    if (j7 != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 150), j7);
    }
    int i3 = baseInfo.contentSourceType;
    if (i3 != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 144), i3);
    }
    // Only true is written; false is left out, like the other defaults.
    if (baseInfo.toolbarDisable) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 214), baseInfo.toolbarDisable);
    }
    return jsonObject;
  }
}
