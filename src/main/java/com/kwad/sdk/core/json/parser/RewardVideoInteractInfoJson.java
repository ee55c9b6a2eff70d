/*
 * Converts an AdMatrixInfo.RewardVideoInteractInfo to and from a JSONObject. parseJson casts the
 * model and passes it to fillInfo, which reads each field with a fallback value, and toJson casts
 * it and passes it to buildJson, which writes into the given object or a new one and returns it.
 * The nested style data is handled by StyleInfo's own parseJson and by JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

import stringcodec.runtime.internal.table.lookup.TableStringDecoder;

public final class RewardVideoInteractInfoJson implements JsonConverter {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      this.fillInfo((AdMatrixInfo.RewardVideoInteractInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildJson((AdMatrixInfo.RewardVideoInteractInfo)model, json);
   }

   private static void fillInfo(AdMatrixInfo.RewardVideoInteractInfo info, JSONObject json) {
      if (json != null) {
         info.templateId = json.optString(StringDecoder.decode(new byte[0], 70));
         // optString returns the text "null" for an explicit JSON null, so that text is turned
         // into an empty string; a missing key already yields an empty string.
         if (JSONObject.NULL.toString().equals(info.templateId)) {
            info.templateId = "";
         }

         // These five counters fall back to a default parsed by new Integer from a decoded string
         // when the key is missing or not numeric. A default that is not a valid integer throws
         // NumberFormatException while parsing.
         info.showTime = json.optInt(TableStringDecoder.decodeString(new byte[0], 28), new Integer(StringDecoder.decode(new byte[0], 107)));
         info.duration = json.optInt(TableStringDecoder.decodeString(new byte[0], 240), new Integer(TableStringDecoder.decodeString(new byte[0], 90)));
         info.rewardTime = json.optInt(TableStringDecoder.decodeString(new byte[0], 81), new Integer(TableStringDecoder.decodeString(new byte[0], 217)));
         info.intervalShow = json.optInt(StringDecoder.decode(new byte[0], 88), new Integer(TableStringDecoder.decodeString(new byte[0], 208)));
         info.dayMaxLimit = json.optInt(StringDecoder.decode(new byte[0], 48), new Integer(TableStringDecoder.decodeString(new byte[0], 222)));
         // style has no explicit default, so a missing key gives 0, which is the value buildJson
         // leaves out.
         info.style = json.optInt(TableStringDecoder.decodeString(new byte[0], 8));
         info.successfulMsg = json.optString(TableStringDecoder.decodeString(new byte[0], 30));
         if (JSONObject.NULL.toString().equals(info.successfulMsg)) {
            info.successfulMsg = "";
         }

         info.errorMsg = json.optString(TableStringDecoder.decodeString(new byte[0], 157));
         if (JSONObject.NULL.toString().equals(info.errorMsg)) {
            info.errorMsg = "";
         }

         // A new StyleInfo is created on every parse, even when optJSONObject returns null for an
         // absent or non-object entry.
         info.styleInfo = new AdMatrixInfo.StyleInfo();
         info.styleInfo.parseJson(json.optJSONObject(TableStringDecoder.decodeString(new byte[0], 82)));
      }

   }

   private static JSONObject buildJson(AdMatrixInfo.RewardVideoInteractInfo info, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      String text = info.templateId;
      if (text != null && !text.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 185), info.templateId);
      }

      // These counters are written even when 0, so a stored 0 reads back as 0 and not as the
      // default fillInfo uses for a missing key.
      JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 138), info.showTime);
      JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 80), info.duration);
      JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 67), info.rewardTime);
      JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 18), info.intervalShow);
      JsonUtils.putValue(json, TableStringDecoder.decodeString(new byte[0], 218), info.dayMaxLimit);
      if (info.style != 0) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 139), info.style);
      }

      text = info.successfulMsg;
      if (text != null && !text.equals("")) {
         JsonUtils.putValue(json, TableStringDecoder.decodeString(new byte[0], 29), info.successfulMsg);
      }

      text = info.errorMsg;
      if (text != null && !text.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 97), info.errorMsg);
      }

      JsonUtils.putModel(json, StringDecoder.decode(new byte[0], 134), info.styleInfo);
      return json;
   }
}
