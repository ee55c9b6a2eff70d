/*
 * Converts a ToolbarState's two integers, type and status, between the model and a JSONObject.
 * parseJson and toJson cast the model and delegate to private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.ToolbarHandler.ToolbarState;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringCipher;

import app.codec.strings.runtime.decode.StringDecoder;

import org.json.JSONObject;

public final class ToolbarStateAdapter implements JsonConverter {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      ToolbarState state = (ToolbarState)model;
      readFields(state, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      ToolbarState state = (ToolbarState)model;
      return writeFields(state, json);
   }

   /**
    * A null json leaves state unchanged. optInt gives 0 for an absent or non-numeric key, which is
    * the same value the writer leaves out.
    */
   private static void readFields(ToolbarState state, JSONObject json) {
      if (json != null) {
         state.type = json.optInt(StringCipher.decode(new byte[]{}, 219));
         state.status = json.optInt(StringCipher.decode(new byte[]{}, 15));
      }
   }

   /**
    * Fills the given object, or a new one when json is null. For example, type 2 with status 0
    * produces an object holding only the type entry.
    */
   private static JSONObject writeFields(ToolbarState state, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      // Zero values are left out of the output
      int value = state.type;
      if (value != 0) {
         value = state.type;
         String key = StringDecoder.decodeString(new byte[]{}, 25);
         JsonUtils.putValue(json, key, value);
      }

      value = state.status;
      if (value != 0) {
         value = state.status;
         String key = StringCipher.decode(new byte[]{}, 99);
         JsonUtils.putValue(json, key, value);
      }

      return json;
   }
}
