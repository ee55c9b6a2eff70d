/*
 * Converts AdMatrixInfo.RotateInfo, which holds a title, a subtitle, download texts, three
 * per-axis rotation settings and an enable flag. fillInfo reads the strings directly and builds
 * new DownloadTexts and RotateDegreeInfo objects whose own parseJson reads the nested objects.
 * buildJson writes non-empty strings, hands each nested model to JsonUtils.putModel, and adds
 * enable only when it is true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

import stringcodec.runtime.internal.table.lookup.TableStringDecoder;

public final class RotateInfoJson implements JsonConverter {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      this.fillInfo((AdMatrixInfo.RotateInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildJson((AdMatrixInfo.RotateInfo)model, json);
   }

   private static void fillInfo(AdMatrixInfo.RotateInfo info, JSONObject json) {
      if (json != null) {
         // The text "null" that optString returns for a JSON null is mapped to an empty string for
         // title and subTitle.
         info.title = json.optString(TableStringDecoder.decodeString(new byte[0], 194));
         if (JSONObject.NULL.toString().equals(info.title)) {
            info.title = "";
         }

         info.subTitle = json.optString(TableStringDecoder.decodeString(new byte[0], 255));
         if (JSONObject.NULL.toString().equals(info.subTitle)) {
            info.subTitle = "";
         }

         // The nested models are replaced on every parse, even when optJSONObject returns null for
         // a missing or non-object entry, so earlier contents of downloadTexts, x, y and z are not
         // kept.
         info.downloadTexts = new AdMatrixInfo.DownloadTexts();
         info.downloadTexts.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 213)));
         info.x = new AdMatrixInfo.RotateDegreeInfo();
         info.x.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 225)));
         info.y = new AdMatrixInfo.RotateDegreeInfo();
         info.y.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 37)));
         info.z = new AdMatrixInfo.RotateDegreeInfo();
         info.z.parseJson(json.optJSONObject(TableStringDecoder.decodeString(new byte[0], 43)));
         // optBoolean gives false for a missing key, and false is also the value buildJson omits.
         info.enable = json.optBoolean(TableStringDecoder.decodeString(new byte[0], 70));
      }

   }

   private static JSONObject buildJson(AdMatrixInfo.RotateInfo info, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      String text = info.title;
      if (text != null && !text.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 171), info.title);
      }

      text = info.subTitle;
      if (text != null && !text.equals("")) {
         JsonUtils.putValue(json, TableStringDecoder.decodeString(new byte[0], 5), info.subTitle);
      }

      // The nested models are passed to putModel without a check here.
      JsonUtils.putModel(json, TableStringDecoder.decodeString(new byte[0], 150), info.downloadTexts);
      JsonUtils.putModel(json, TableStringDecoder.decodeString(new byte[0], 10), info.x);
      JsonUtils.putModel(json, TableStringDecoder.decodeString(new byte[0], 33), info.y);
      JsonUtils.putModel(json, TableStringDecoder.decodeString(new byte[0], 83), info.z);
      if (info.enable) {
         JsonUtils.putValue(json, TableStringDecoder.decodeString(new byte[0], 112), info.enable);
      }

      return json;
   }
}
