/*
 * Reads and writes the single packageName string of a PackageName between the model and a
 * JSONObject. parseJson and toJson cast the model before delegating to the private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.PackageHandler.PackageName;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringCipher;

import app.codec.strings.runtime.decode.StringDecoder;

import org.json.JSONObject;

public final class PackageNameAdapter implements JsonConverter {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      PackageName packageName = (PackageName)model;
      readFields(packageName, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      PackageName packageName = (PackageName)model;
      return writeFields(packageName, json);
   }

   /**
    * A null json leaves target unchanged, and an absent key gives an empty packageName.
    */
   private static void readFields(PackageName target, JSONObject json) {
      if (json != null) {
         String key = StringCipher.decode(new byte[]{}, 185);
         target.packageName = json.optString(key);
         // A JSON null read as text becomes an empty string
         String nullText = JSONObject.NULL.toString();
         if (nullText.equals(target.packageName)) {
            target.packageName = "";
         }
      }
   }

   /**
    * Omits the key when packageName is null or empty, so an empty name goes through an object
    * without that key and reads back as "". The given object is reused when it is non-null.
    */
   private static JSONObject writeFields(PackageName target, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      String value = target.packageName;
      if (value != null && !value.equals("")) {
         String key = StringDecoder.decodeString(new byte[]{}, 201);
         JsonUtils.putValue(json, key, target.packageName);
      }

      return json;
   }
}
