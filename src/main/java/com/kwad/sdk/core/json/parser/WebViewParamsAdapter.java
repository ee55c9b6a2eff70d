/*
 * Converts the four string fields of a WebViewParams between the model and a JSONObject. parseJson
 * and toJson cast the generic model and delegate to private helpers, so any other model type
 * throws ClassCastException. Each field is handled the same way on both sides: it is read as text
 * with null mapped to empty, and written only when it is non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.cache.model.WebViewParams;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringCipher;

import app.codec.strings.runtime.decode.StringDecoder;

import org.json.JSONObject;

public final class WebViewParamsAdapter implements JsonConverter {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      WebViewParams params = (WebViewParams)model;
      readFields(params, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      WebViewParams params = (WebViewParams)model;
      return writeFields(params, json);
   }

   /**
    * A null json leaves params untouched, and every absent key yields "" through optString.
    */
   private static void readFields(WebViewParams params, JSONObject json) {
      if (json != null) {
         // A JSON null read as text becomes an empty string
         params.firstValue = json.optString(StringDecoder.decodeString(new byte[]{}, 169));
         String nullText = JSONObject.NULL.toString();
         // The comparison is against the text "null", so a field whose JSON value is the literal
         // string "null" also ends up empty.
         if (nullText.equals(params.firstValue)) {
            params.firstValue = "";
         }

         params.secondValue = json.optString(StringDecoder.decodeString(new byte[]{}, 151));
         nullText = JSONObject.NULL.toString();
         if (nullText.equals(params.secondValue)) {
            params.secondValue = "";
         }

         params.thirdValue = json.optString(StringDecoder.decodeString(new byte[]{}, 159));
         nullText = JSONObject.NULL.toString();
         if (nullText.equals(params.thirdValue)) {
            params.thirdValue = "";
         }

         params.fourthValue = json.optString(StringDecoder.decodeString(new byte[]{}, 213));
         nullText = JSONObject.NULL.toString();
         if (nullText.equals(params.fourthValue)) {
            params.fourthValue = "";
         }
      }
   }

   /**
    * Writes into the given object when it is non-null and returns it, otherwise into a fresh one.
    * The four fields are checked independently, so first "a", second "", third null and fourth "b"
    * write two entries.
    */
   private static JSONObject writeFields(WebViewParams params, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      // Empty strings are left out of the output
      String value = params.firstValue;
      if (value != null && !value.equals("")) {
         String key = StringDecoder.decodeString(new byte[]{}, 46);
         JsonUtils.putValue(json, key, params.firstValue);
      }

      value = params.secondValue;
      if (value != null && !value.equals("")) {
         String key = StringCipher.decode(new byte[]{}, 94);
         JsonUtils.putValue(json, key, params.secondValue);
      }

      value = params.thirdValue;
      if (value != null && !value.equals("")) {
         String key = StringDecoder.decodeString(new byte[]{}, 51);
         JsonUtils.putValue(json, key, params.thirdValue);
      }

      value = params.fourthValue;
      if (value != null && !value.equals("")) {
         String key = StringCipher.decode(new byte[]{}, 175);
         JsonUtils.putValue(json, key, params.fourthValue);
      }

      return json;
   }
}
