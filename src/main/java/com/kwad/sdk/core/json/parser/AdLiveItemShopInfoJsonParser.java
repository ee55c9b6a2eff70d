/*
 * Converts the nested AdLiveItemShopInfo type of WebCardRegisterLiveShopListener to and from JSON
 * through JsonConverter; the public methods cast the model to that type and delegate. Reading sets
 * one int status and three strings (title, url and price), turning a JSON null into an empty
 * string. Writing adds only a non-zero status and non-empty strings.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.fRco;

import zalviRen.II1LiIl1L.ILlL1LL1l.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL;

import org.json.JSONObject;

public final class AdLiveItemShopInfoJsonParser implements JsonConverter {
   private static void readFromJson(WebCardRegisterLiveShopListener.AdLiveItemShopInfo info, JSONObject json) {
      // A null JSON returns early, so nothing on info is changed.
      if (json == null) {
         return;
      }

      info.status = json.optInt(fRco.IiILlLi1liL(new byte[]{}, 186));
      info.title = json.optString(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 224));
      if (JSONObject.NULL.toString().equals(info.title)) {
         info.title = "";
      }

      info.url = json.optString(fRco.IiILlLi1liL(new byte[]{}, 193));
      if (JSONObject.NULL.toString().equals(info.url)) {
         info.url = "";
      }

      // Price is stored as a string, so a numeric JSON value is read through optString in its text
      // form, without numeric parsing.
      info.price = json.optString(fRco.IiILlLi1liL(new byte[]{}, 205));
      if (JSONObject.NULL.toString().equals(info.price)) {
         info.price = "";
      }

   }

   private static JSONObject writeToJson(WebCardRegisterLiveShopListener.AdLiveItemShopInfo info, JSONObject json) {
      JSONObject result = json;
      // A caller passing null gets a fresh object; otherwise the given object is extended and
      // returned.
      if (json == null) {
         result = new JSONObject();
      }

      if (info.status != 0) {
         JsonUtils.putValue(result, IiILlLi1liL.IiILlLi1liL(new byte[]{}, 201), info.status);
      }

      String value = info.title;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, IiILlLi1liL.IiILlLi1liL(new byte[]{}, 64), info.title);
      }

      value = info.url;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, fRco.IiILlLi1liL(new byte[]{}, 242), info.url);
      }

      value = info.price;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, fRco.IiILlLi1liL(new byte[]{}, 184), info.price);
      }

      return result;
   }

   @Override
   public final void readFromJson(JsonModel model, JSONObject json) {
      readFromJson((WebCardRegisterLiveShopListener.AdLiveItemShopInfo)model, json);
   }

   @Override
   public final JSONObject writeToJson(JsonModel model, JSONObject json) {
      // Throws ClassCastException when handed any other JsonModel.
      return writeToJson((WebCardRegisterLiveShopListener.AdLiveItemShopInfo)model, json);
   }
}
