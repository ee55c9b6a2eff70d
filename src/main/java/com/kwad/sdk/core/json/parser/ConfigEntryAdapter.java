/*
 * Converts a ConfigEntry's key and value strings between the model object and a JSONObject.
 * parseJson and toJson cast the generic model and hand it to the private reader and writer, so
 * passing any other model type throws ClassCastException. Reading fills both fields, and writing
 * emits only the non-empty ones, so an entry with empty fields round-trips back to empty strings.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.item.EntryConfigItem.ConfigEntry;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringCipher;

import app.codec.strings.runtime.decode.StringDecoder;

import org.json.JSONObject;

public final class ConfigEntryAdapter implements JsonConverter {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      ConfigEntry entry = (ConfigEntry)model;
      readFields(entry, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      ConfigEntry entry = (ConfigEntry)model;
      return writeFields(entry, json);
   }

   /**
    * Does nothing when json is null, which leaves the entry's fields as they were. A missing key
    * reads as an empty string through optString.
    */
   private static void readFields(ConfigEntry entry, JSONObject json) {
      if (json != null) {
         // A JSON null read as text becomes an empty string
         entry.key = json.optString(StringDecoder.decodeString(new byte[]{}, 247));
         String nullText = JSONObject.NULL.toString();
         if (nullText.equals(entry.key)) {
            entry.key = "";
         }

         entry.value = json.optString(StringDecoder.decodeString(new byte[]{}, 53));
         nullText = JSONObject.NULL.toString();
         if (nullText.equals(entry.value)) {
            entry.value = "";
         }
      }
   }

   /**
    * Writes into the caller's object when one is given and returns that same object. A null or
    * empty field is skipped, so key "" with value "x" yields only the value entry.
    */
   private static JSONObject writeFields(ConfigEntry entry, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      String text = entry.key;
      if (text != null && !text.equals("")) {
         String key = StringCipher.decode(new byte[]{}, 47);
         JsonUtils.putValue(json, key, entry.key);
      }

      text = entry.value;
      if (text != null && !text.equals("")) {
         String key = StringCipher.decode(new byte[]{}, 234);
         JsonUtils.putValue(json, key, entry.value);
      }

      return json;
   }
}
