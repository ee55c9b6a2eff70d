/*
 * Reads and writes the two fields of AdMatrixInfo.RewardWebTaskCloseInfo, templateId and
 * webConfirmCardType. Each JsonConverter method casts the model and calls a static helper, so
 * passing any other JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

import stringcodec.runtime.internal.table.lookup.TableStringDecoder;

public final class RewardWebTaskCloseInfoJson implements JsonConverter {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      this.fillInfo((AdMatrixInfo.RewardWebTaskCloseInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildJson((AdMatrixInfo.RewardWebTaskCloseInfo)model, json);
   }

   private static void fillInfo(AdMatrixInfo.RewardWebTaskCloseInfo info, JSONObject json) {
      if (json != null) {
         info.templateId = json.optString(StringDecoder.decode(new byte[0], 82));
         if (JSONObject.NULL.toString().equals(info.templateId)) {
            info.templateId = "";
         }

         // No default is given, so a missing or non-numeric value becomes 0.
         info.webConfirmCardType = json.optInt(StringDecoder.decode(new byte[0], 44));
      }

   }

   private static JSONObject buildJson(AdMatrixInfo.RewardWebTaskCloseInfo info, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      String text = info.templateId;
      if (text != null && !text.equals("")) {
         JsonUtils.putValue(json, TableStringDecoder.decodeString(new byte[0], 242), info.templateId);
      }

      // Zero is treated as unset and omitted, which matches what fillInfo produces for a missing
      // key.
      if (info.webConfirmCardType != 0) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 149), info.webConfirmCardType);
      }

      return json;
   }
}
