/*
 * Converts an ActionBarInfo model to and from JSON that holds three long timing values. parseJson
 * and toJson cast the generic model and hand off to private static helpers. Reading assigns all
 * three fields. Writing adds only nonzero values, so a zero value is left out and reads back as 0
 * from optLong.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import strings.protect.runtime.codec.codec.StringDeobfuscator;

import org.json.JSONObject;

public final class ActionBarInfoParser implements JsonConverter {
   @Override
   public void parseJson(JsonModel model, JSONObject json) {
      // The cast throws ClassCastException if the model is any other JsonModel type.
      parseFields((AdStyleInfo.PlayDetailInfo.ActionBarInfo)model, json);
   }

   @Override
   public JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((AdStyleInfo.PlayDetailInfo.ActionBarInfo)model, json);
   }

   private static void parseFields(AdStyleInfo.PlayDetailInfo.ActionBarInfo info, JSONObject json) {
      // A null object assigns nothing, so the model keeps its earlier values.
      if (json != null) {
         info.translateBtnShowTime = json.optLong(StringDecoder.decode(new byte[]{}, 55));
         info.lightBtnShowTime = json.optLong(StringDeobfuscator.decode(new byte[]{}, 22));
         info.cardShowTime = json.optLong(StringDeobfuscator.decode(new byte[]{}, 5));
      }
   }

   private static JSONObject writeFields(AdStyleInfo.PlayDetailInfo.ActionBarInfo info, JSONObject json) {
      // A caller's object is filled in place and keeps its other keys; a null target gets a new
      // object, which is returned.
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      if (info.translateBtnShowTime != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 135), info.translateBtnShowTime);
      }

      if (info.lightBtnShowTime != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 95), info.lightBtnShowTime);
      }

      if (info.cardShowTime != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 115), info.cardShowTime);
      }

      return result;
   }
}
