/*
 * Serialises the RewardWebViewInfo record. fillInfo copies an event name, status, url, source,
 * scene id, page type, a millisecond duration and a time type out of a JSONObject. buildJson
 * writes back only the fields that hold a value. Both are reached through the JsonConverter
 * methods, which cast the model first.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.monitor.RewardWebViewInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

import stringcodec.runtime.internal.table.lookup.TableStringDecoder;

public final class RewardWebViewInfoJson implements JsonConverter {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      this.fillInfo((RewardWebViewInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildJson((RewardWebViewInfo)model, json);
   }

   private static void fillInfo(RewardWebViewInfo info, JSONObject json) {
      if (json != null) {
         // The text "null", which optString returns for a JSON null, becomes an empty string here
         // and in the same way for url, source, sceneId and pageType.
         info.event = json.optString(StringDecoder.decode(new byte[0], 101));
         if (JSONObject.NULL.toString().equals(info.event)) {
            info.event = "";
         }

         info.status = json.optInt(TableStringDecoder.decodeString(new byte[0], 212));
         info.url = json.optString(TableStringDecoder.decodeString(new byte[0], 197));
         if (JSONObject.NULL.toString().equals(info.url)) {
            info.url = "";
         }

         info.source = json.optString(StringDecoder.decode(new byte[0], 219));
         if (JSONObject.NULL.toString().equals(info.source)) {
            info.source = "";
         }

         info.sceneId = json.optString(TableStringDecoder.decodeString(new byte[0], 120));
         if (JSONObject.NULL.toString().equals(info.sceneId)) {
            info.sceneId = "";
         }

         info.pageType = json.optString(StringDecoder.decode(new byte[0], 99));
         if (JSONObject.NULL.toString().equals(info.pageType)) {
            info.pageType = "";
         }

         // optLong keeps values above the int range. Like status and timeType, it reads 0 when the
         // key is absent.
         info.durationMs = json.optLong(StringDecoder.decode(new byte[0], 139));
         info.timeType = json.optInt(StringDecoder.decode(new byte[0], 89));
      }

   }

   private static JSONObject buildJson(RewardWebViewInfo info, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      // Each field is written only when it differs from what fillInfo gives a missing key:
      // non-empty for strings and non-zero for numbers. For example, a record with status 0 and
      // durationMs 1500 gets only the duration entry among the numbers.
      String text = info.event;
      if (text != null && !text.equals("")) {
         JsonUtils.putValue(json, TableStringDecoder.decodeString(new byte[0], 146), info.event);
      }

      if (info.status != 0) {
         JsonUtils.putValue(json, TableStringDecoder.decodeString(new byte[0], 196), info.status);
      }

      text = info.url;
      if (text != null && !text.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 249), info.url);
      }

      text = info.source;
      if (text != null && !text.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 24), info.source);
      }

      text = info.sceneId;
      if (text != null && !text.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 244), info.sceneId);
      }

      text = info.pageType;
      if (text != null && !text.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 230), info.pageType);
      }

      if (info.durationMs != 0L) {
         JsonUtils.putValue(json, TableStringDecoder.decodeString(new byte[0], 39), info.durationMs);
      }

      if (info.timeType != 0) {
         JsonUtils.putValue(json, TableStringDecoder.decodeString(new byte[0], 191), info.timeType);
      }

      return json;
   }
}
