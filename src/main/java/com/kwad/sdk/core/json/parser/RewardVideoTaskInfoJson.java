/*
 * Maps an AdMatrixInfo.RewardVideoTaskInfo to and from JSON: parseJson routes the cast model to
 * fillInfo and toJson routes it to buildJson. A null input object leaves the model untouched on
 * parse. On write, a null target is replaced by a new JSONObject, which is returned.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

import stringcodec.runtime.internal.table.lookup.TableStringDecoder;

public final class RewardVideoTaskInfoJson implements JsonConverter {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      this.fillInfo((AdMatrixInfo.RewardVideoTaskInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildJson((AdMatrixInfo.RewardVideoTaskInfo)model, json);
   }

   private static void fillInfo(AdMatrixInfo.RewardVideoTaskInfo info, JSONObject json) {
      if (json != null) {
         info.templateId = json.optString(TableStringDecoder.decodeString(new byte[0], 152));
         if (JSONObject.NULL.toString().equals(info.templateId)) {
            info.templateId = "";
         }

         // Each integer falls back to a default parsed with new Integer from a decoded string, so
         // an absent or non-numeric value does not become 0.
         info.showTime = json.optInt(StringDecoder.decode(new byte[0], 8), new Integer(StringDecoder.decode(new byte[0], 123)));
         info.duration = json.optInt(StringDecoder.decode(new byte[0], 237), new Integer(StringDecoder.decode(new byte[0], 165)));
         info.taskType = json.optInt(StringDecoder.decode(new byte[0], 53), new Integer(StringDecoder.decode(new byte[0], 63)));
         info.thresholdTime = json.optInt(TableStringDecoder.decodeString(new byte[0], 96), new Integer(TableStringDecoder.decodeString(new byte[0], 63)));
      }

   }

   private static JSONObject buildJson(AdMatrixInfo.RewardVideoTaskInfo info, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      // Only templateId is conditional: a null or empty value is left out, and fillInfo reads an
      // absent key as an empty string.
      String text = info.templateId;
      if (text != null && !text.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 140), info.templateId);
      }

      // The four integers are always written, which keeps an explicit 0 apart from the defaults
      // used when a key is missing.
      JsonUtils.putValue(json, TableStringDecoder.decodeString(new byte[0], 71), info.showTime);
      JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 3), info.duration);
      JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 141), info.taskType);
      JsonUtils.putValue(json, TableStringDecoder.decodeString(new byte[0], 14), info.thresholdTime);
      return json;
   }
}
