/*
 * Carries a HybridLoadMsg's text and integer fields between the model and a JSONObject. parseJson
 * and toJson cast the model and delegate to the private reader and writer. Text fields use
 * optString with the null-to-empty mapping, and numeric fields use optInt. The writer drops
 * default values, so parsing its own output restores the same values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringCipher;

import app.codec.strings.runtime.decode.StringDecoder;

import org.json.JSONObject;

public final class HybridLoadMsgAdapter implements JsonConverter {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      HybridLoadMsg msg = (HybridLoadMsg)model;
      readFields(msg, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      HybridLoadMsg msg = (HybridLoadMsg)model;
      return writeFields(msg, json);
   }

   /**
    * A null json leaves msg unchanged. Each string field is read with optString, which gives an
    * empty string when its key is absent.
    */
   private static void readFields(HybridLoadMsg msg, JSONObject json) {
      if (json != null) {
         // A JSON null read as text becomes an empty string
         msg.sceneId = json.optString(StringDecoder.decodeString(new byte[]{}, 68));
         String nullText = JSONObject.NULL.toString();
         if (nullText.equals(msg.sceneId)) {
            msg.sceneId = "";
         }

         msg.h5Version = json.optString(StringDecoder.decodeString(new byte[]{}, 8));
         nullText = JSONObject.NULL.toString();
         if (nullText.equals(msg.h5Version)) {
            msg.h5Version = "";
         }

         // optInt yields 0 when the key is absent or its value cannot be read as a number, so a
         // value of "abc" gives a loadType of 0.
         String key = StringDecoder.decodeString(new byte[]{}, 40);
         msg.loadType = json.optInt(key);
         key = StringDecoder.decodeString(new byte[]{}, 119);
         msg.state = json.optInt(key);
         key = StringDecoder.decodeString(new byte[]{}, 220);
         // interval is kept as text rather than a number, so it follows the same empty-string
         // rules as the other string fields.
         msg.interval = json.optString(key);
         nullText = JSONObject.NULL.toString();
         if (nullText.equals(msg.interval)) {
            msg.interval = "";
         }

         key = StringDecoder.decodeString(new byte[]{}, 29);
         // failState is an int like loadType and state, and it defaults to 0 when its key is
         // absent.
         msg.failState = json.optInt(key);
         key = StringCipher.decode(new byte[]{}, 152);
         msg.failReason = json.optString(key);
         nullText = JSONObject.NULL.toString();
         if (nullText.equals(msg.failReason)) {
            msg.failReason = "";
         }

         key = StringDecoder.decodeString(new byte[]{}, 183);
         msg.url = json.optString(key);
         nullText = JSONObject.NULL.toString();
         if (nullText.equals(msg.url)) {
            msg.url = "";
         }

         key = StringCipher.decode(new byte[]{}, 162);
         msg.packageUrl = json.optString(key);
         nullText = JSONObject.NULL.toString();
         if (nullText.equals(msg.packageUrl)) {
            msg.packageUrl = "";
         }
      }
   }

   /**
    * Returns the given object with fields added, or a new one when json is null. The fields are
    * checked one by one in a fixed order, and each field that passes becomes one putValue call.
    */
   private static JSONObject writeFields(HybridLoadMsg msg, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      // Empty strings and zero values are left out of the output
      String text = msg.sceneId;
      if (text != null && !text.equals("")) {
         String key = StringDecoder.decodeString(new byte[]{}, 188);
         JsonUtils.putValue(json, key, msg.sceneId);
      }

      text = msg.h5Version;
      if (text != null && !text.equals("")) {
         String key = StringDecoder.decodeString(new byte[]{}, 224);
         JsonUtils.putValue(json, key, msg.h5Version);
      }

      int loadType = msg.loadType;
      String key;
      // The reading side's optInt also yields 0 for a missing key, so leaving out a zero loadType
      // still parses back as 0. A loadType of 3 is written and read back as 3.
      if (loadType != 0) {
         loadType = msg.loadType;
         key = StringCipher.decode(new byte[]{}, 93);
         JsonUtils.putValue(json, key, loadType);
      }

      int state = msg.state;
      if (state != 0) {
         state = msg.state;
         key = StringDecoder.decodeString(new byte[]{}, 123);
         JsonUtils.putValue(json, key, state);
      }

      text = msg.interval;
      if (text != null && !text.equals("")) {
         key = StringCipher.decode(new byte[]{}, 138);
         JsonUtils.putValue(json, key, msg.interval);
      }

      int failState = msg.failState;
      if (failState != 0) {
         failState = msg.failState;
         key = StringCipher.decode(new byte[]{}, 20);
         JsonUtils.putValue(json, key, failState);
      }

      text = msg.failReason;
      // A failReason of null or "" is skipped the same way, so a message with failState set but no
      // reason carries only the state.
      if (text != null && !text.equals("")) {
         key = StringDecoder.decodeString(new byte[]{}, 68);
         JsonUtils.putValue(json, key, msg.failReason);
      }

      text = msg.url;
      if (text != null && !text.equals("")) {
         key = StringCipher.decode(new byte[]{}, 73);
         JsonUtils.putValue(json, key, msg.url);
      }

      text = msg.packageUrl;
      if (text != null && !text.equals("")) {
         key = StringDecoder.decodeString(new byte[]{}, 87);
         JsonUtils.putValue(json, key, msg.packageUrl);
      }

      return json;
   }
}
