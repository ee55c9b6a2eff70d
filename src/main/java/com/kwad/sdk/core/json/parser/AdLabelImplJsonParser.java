/*
 * Converts AdLabelImpl to and from JSON through JsonConverter, whose public methods cast the model
 * and call private static overloads. Reading fills two int fields, five string fields and one long
 * field, mapping the literal text of a JSON null to an empty string. Writing puts a key only when
 * its value is non-zero or a non-empty string, into the given object or into a new one when none
 * is passed.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.fRco;

import zalviRen.II1LiIl1L.ILlL1LL1l.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL;

import org.json.JSONObject;

public final class AdLabelImplJsonParser implements JsonConverter {
   private static void readFromJson(AdLabelImpl label, JSONObject json) {
      // A null JSON returns early and leaves all fields as they were.
      if (json == null) {
         return;
      }

      label.thirdAge = json.optInt(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 134));
      label.thirdGender = json.optInt(fRco.IiILlLi1liL(new byte[]{}, 245));
      label.thirdInterest = json.optString(fRco.IiILlLi1liL(new byte[]{}, 98));
      // Every string field gets the same check: optString yields "null" for a JSON null, and that
      // text is reset to empty so it is not stored in the model.
      if (JSONObject.NULL.toString().equals(label.thirdInterest)) {
         label.thirdInterest = "";
      }

      label.prevTitle = json.optString(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 31));
      if (JSONObject.NULL.toString().equals(label.prevTitle)) {
         label.prevTitle = "";
      }

      label.postTitle = json.optString(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 244));
      if (JSONObject.NULL.toString().equals(label.postTitle)) {
         label.postTitle = "";
      }

      label.historyTitle = json.optString(fRco.IiILlLi1liL(new byte[]{}, 212));
      if (JSONObject.NULL.toString().equals(label.historyTitle)) {
         label.historyTitle = "";
      }

      label.channel = json.optString(fRco.IiILlLi1liL(new byte[]{}, 164));
      if (JSONObject.NULL.toString().equals(label.channel)) {
         label.channel = "";
      }

      // optLong gives 0 when the key is absent or cannot be read as a number, and writeToJson
      // treats 0 as unset and skips it.
      label.cpmBidFloor = json.optLong(fRco.IiILlLi1liL(new byte[]{}, 116));
   }

   private static JSONObject writeToJson(AdLabelImpl label, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      if (label.thirdAge != 0) {
         JsonUtils.putValue(result, fRco.IiILlLi1liL(new byte[]{}, 230), label.thirdAge);
      }

      if (label.thirdGender != 0) {
         JsonUtils.putValue(result, fRco.IiILlLi1liL(new byte[]{}, 171), label.thirdGender);
      }

      // One local variable is reused for each string check, but the value written is the stored
      // field, not the local.
      String value = label.thirdInterest;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, IiILlLi1liL.IiILlLi1liL(new byte[]{}, 124), label.thirdInterest);
      }

      value = label.prevTitle;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, fRco.IiILlLi1liL(new byte[]{}, 26), label.prevTitle);
      }

      value = label.postTitle;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, IiILlLi1liL.IiILlLi1liL(new byte[]{}, 39), label.postTitle);
      }

      value = label.historyTitle;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, fRco.IiILlLi1liL(new byte[]{}, 91), label.historyTitle);
      }

      value = label.channel;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, IiILlLi1liL.IiILlLi1liL(new byte[]{}, 166), label.channel);
      }

      // Compared with 0L because cpmBidFloor is the only long field here.
      if (label.cpmBidFloor != 0L) {
         JsonUtils.putValue(result, fRco.IiILlLi1liL(new byte[]{}, 81), label.cpmBidFloor);
      }

      return result;
   }

   @Override
   public final void readFromJson(JsonModel model, JSONObject json) {
      readFromJson((AdLabelImpl)model, json);
   }

   @Override
   public final JSONObject writeToJson(JsonModel model, JSONObject json) {
      return writeToJson((AdLabelImpl)model, json);
   }
}
