/*
 * Converts MonitorRules to and from JSON. The rules hold four keyword string lists, a list of
 * MonitorEntry objects, and interval, limit, ratio and flag values. parseFields replaces each list
 * with a new ArrayList and fills it only when the matching array exists; it takes the numeric
 * defaults from decoded strings. writeFields writes each list and number with no check, except
 * flags, which it writes only when nonzero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.JsonParsable;
import com.kwad.sdk.crash.online.monitor.config.MonitorEntry;
import com.kwad.sdk.crash.online.monitor.config.MonitorRules;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import strings.protect.runtime.codec.codec.StringDeobfuscator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MonitorInfoParser implements JsonConverter {
   @Override
   public void parseJson(JsonModel model, JSONObject json) {
      parseFields((MonitorRules)model, json);
   }

   @Override
   public JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((MonitorRules)model, json);
   }

   private static void parseFields(MonitorRules rules, JSONObject json) {
      if (json != null) {
         // The list is created before the lookup, so a missing key leaves an empty list rather
         // than null or the old contents.
         rules.stackKeywords = new ArrayList<>();
         JSONArray array = json.optJSONArray(StringDeobfuscator.decode(new byte[]{}, 214));
         if (array != null) {
            for(int i = 0; i < array.length(); ++i) {
               // Each element is cast straight to String, so a number or a JSON null element makes
               // the cast throw ClassCastException.
               rules.stackKeywords.add((String)array.opt(i));
            }
         }

         rules.ignoreKeywords = new ArrayList<>();
         array = json.optJSONArray(StringDecoder.decode(new byte[]{}, 47));
         if (array != null) {
            for(int i = 0; i < array.length(); ++i) {
               rules.ignoreKeywords.add((String)array.opt(i));
            }
         }

         rules.blockedKeywords = new ArrayList<>();
         array = json.optJSONArray(StringDecoder.decode(new byte[]{}, 140));
         if (array != null) {
            for(int i = 0; i < array.length(); ++i) {
               rules.blockedKeywords.add((String)array.opt(i));
            }
         }

         rules.allowedKeywords = new ArrayList<>();
         array = json.optJSONArray(StringDeobfuscator.decode(new byte[]{}, 64));
         if (array != null) {
            for(int i = 0; i < array.length(); ++i) {
               rules.allowedKeywords.add((String)array.opt(i));
            }
         }

         rules.appList = new ArrayList<>();
         array = json.optJSONArray(StringDecoder.decode(new byte[]{}, 177));
         if (array != null) {
            for(int i = 0; i < array.length(); ++i) {
               // Each array element is parsed into its own new MonitorEntry before it is added.
               // The raw List cast lets the entry go in through its JsonParsable type.
               JsonParsable entry = new MonitorEntry();
               entry.parseJson(array.optJSONObject(i));
               ((List) rules.appList).add(entry);
            }
         }

         // The fallback is parsed from a decoded string with new Integer, so it is built on every
         // call, even when the key is present. A non-numeric string would throw
         // NumberFormatException here.
         rules.reportInterval = json.optInt(StringDeobfuscator.decode(new byte[]{}, 186), new Integer(StringDeobfuscator.decode(new byte[]{}, 243)).intValue());
         rules.uploadLimit = json.optInt(StringDeobfuscator.decode(new byte[]{}, 103), new Integer(StringDecoder.decode(new byte[]{}, 145)).intValue());
         // ratio follows the same pattern as a double, with new Double building its fallback.
         rules.ratio = json.optDouble(StringDeobfuscator.decode(new byte[]{}, 201), new Double(StringDeobfuscator.decode(new byte[]{}, 76)).doubleValue());
         // flags has no explicit fallback, so a missing key gives 0, the same value writeFields
         // leaves out.
         rules.flags = json.optInt(StringDecoder.decode(new byte[]{}, 199));
      }
   }

   private static JSONObject writeFields(MonitorRules rules, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // The lists are passed on with no null or empty check.
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 215), rules.stackKeywords);
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 4), rules.ignoreKeywords);
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 6), rules.blockedKeywords);
      JsonUtils.putValue(result, StringDeobfuscator.decode(new byte[]{}, 122), rules.allowedKeywords);
      JsonUtils.putValue(result, StringDeobfuscator.decode(new byte[]{}, 12), rules.appList);
      // These numbers are written even when zero, unlike flags below.
      JsonUtils.putValue(result, StringDeobfuscator.decode(new byte[]{}, 2), rules.reportInterval);
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 80), rules.uploadLimit);
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 154), rules.ratio);
      if (rules.flags != 0) {
         JsonUtils.putValue(result, StringDeobfuscator.decode(new byte[]{}, 170), rules.flags);
      }

      return result;
   }
}
