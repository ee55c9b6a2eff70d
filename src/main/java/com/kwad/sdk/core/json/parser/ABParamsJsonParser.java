/*
 * Converts ABParams to and from JSON for the JsonConverter interface, whose two public methods
 * cast the JsonModel and delegate to private static overloads. Reading fills four int fields and
 * one string field. Writing emits only non-default values, so zero ints and null or empty strings
 * are left out of the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.fRco;

import zalviRen.II1LiIl1L.ILlL1LL1l.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL;

import org.json.JSONObject;

public final class ABParamsJsonParser implements JsonConverter {
   private static void readFromJson(ABParams params, JSONObject json) {
      // A null JSON leaves every field of params unchanged. A missing key instead resets an int to
      // 0 and a string to empty, because optInt and optString return those defaults.
      if (json == null) {
         return;
      }

      params.videoBlackAreaClick = json.optInt(fRco.IiILlLi1liL(new byte[]{}, 185));
      params.videoBlackAreaNewStyle = json.optInt(fRco.IiILlLi1liL(new byte[]{}, 175));
      params.drawActionBarTimes = json.optString(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 174));
      // optString turns a JSON null into the text "null", and this check maps that text back to an
      // empty string.
      if (JSONObject.NULL.toString().equals(params.drawActionBarTimes)) {
         params.drawActionBarTimes = "";
      }

      params.showVideoAtH5 = json.optInt(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 227));
      params.playableStyle = json.optInt(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 52));
   }

   private static JSONObject writeToJson(ABParams params, JSONObject json) {
      JSONObject result = json;
      // When no target object is passed, a new one is created. Otherwise keys are added to the
      // caller's object, which is also the one returned.
      if (json == null) {
         result = new JSONObject();
      }

      if (params.videoBlackAreaClick != 0) {
         JsonUtils.putValue(result, IiILlLi1liL.IiILlLi1liL(new byte[]{}, 68), params.videoBlackAreaClick);
      }

      if (params.videoBlackAreaNewStyle != 0) {
         JsonUtils.putValue(result, fRco.IiILlLi1liL(new byte[]{}, 245), params.videoBlackAreaNewStyle);
      }

      String drawActionBarTimes = params.drawActionBarTimes;
      if (drawActionBarTimes != null && !drawActionBarTimes.equals("")) {
         JsonUtils.putValue(result, fRco.IiILlLi1liL(new byte[]{}, 207), params.drawActionBarTimes);
      }

      if (params.showVideoAtH5 != 0) {
         JsonUtils.putValue(result, IiILlLi1liL.IiILlLi1liL(new byte[]{}, 231), params.showVideoAtH5);
      }

      if (params.playableStyle != 0) {
         JsonUtils.putValue(result, IiILlLi1liL.IiILlLi1liL(new byte[]{}, 140), params.playableStyle);
      }

      return result;
   }

   @Override
   public final void readFromJson(JsonModel model, JSONObject json) {
      // The cast throws ClassCastException if the model is not an ABParams.
      readFromJson((ABParams)model, json);
   }

   @Override
   public final JSONObject writeToJson(JsonModel model, JSONObject json) {
      return writeToJson((ABParams)model, json);
   }
}
