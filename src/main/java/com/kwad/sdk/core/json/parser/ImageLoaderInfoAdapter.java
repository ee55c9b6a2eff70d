/*
 * Converts ImageLoaderInfo's total, failed and success counters and its duration between the model
 * and a JSONObject, through casting entry points that delegate to private readers and writers. The
 * integers are read with optInt and the duration with optDouble. The writer omits any value equal
 * to zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.imageloader.ImageLoaderInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringCipher;

import app.codec.strings.runtime.decode.StringDecoder;

import org.json.JSONObject;

public final class ImageLoaderInfoAdapter implements JsonConverter {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      ImageLoaderInfo info = (ImageLoaderInfo)model;
      readFields(info, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      ImageLoaderInfo info = (ImageLoaderInfo)model;
      return writeFields(info, json);
   }

   /**
    * A null json leaves info untouched, and missing count keys read as 0.
    */
   private static void readFields(ImageLoaderInfo info, JSONObject json) {
      if (json != null) {
         String key = StringCipher.decode(new byte[]{}, 182);
         info.totalCount = json.optInt(key);
         key = StringDecoder.decodeString(new byte[]{}, 230);
         info.failedCount = json.optInt(key);
         key = StringCipher.decode(new byte[]{}, 123);
         info.successCount = json.optInt(key);
         key = StringDecoder.decodeString(new byte[]{}, 108);
         // optDouble yields NaN, not 0, when the key is absent or non-numeric, so duration may
         // come back as NaN.
         info.duration = json.optDouble(key);
      }
   }

   /**
    * Returns the caller's object with the non-zero values added, or a new object when json is
    * null.
    */
   private static JSONObject writeFields(ImageLoaderInfo info, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      // Zero values are left out of the output
      int count = info.totalCount;
      if (count != 0) {
         count = info.totalCount;
         String key = StringCipher.decode(new byte[]{}, 194);
         JsonUtils.putValue(json, key, count);
      }

      count = info.failedCount;
      if (count != 0) {
         count = info.failedCount;
         String key = StringCipher.decode(new byte[]{}, 239);
         JsonUtils.putValue(json, key, count);
      }

      count = info.successCount;
      if (count != 0) {
         count = info.successCount;
         String key = StringCipher.decode(new byte[]{}, 152);
         JsonUtils.putValue(json, key, count);
      }

      double duration = info.duration;
      double zero = 0.0D;
      // NaN compares unequal to 0.0, so a NaN duration passes this check and is handed to
      // putValue, while exactly 0.0 is omitted.
      if (duration != zero) {
         duration = info.duration;
         String key = StringDecoder.decodeString(new byte[]{}, 251);
         JsonUtils.putValue(json, key, duration);
      }

      return json;
   }
}
