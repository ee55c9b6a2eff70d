/*
 * Maps a CommercialInfo model to and from a flat JSON object of ids, template strings and int
 * codes. parseJson casts the model and hands off to parseFields, which overwrites every field and
 * falls back to 0 or an empty string when a key is missing. toJson hands off to writeFields, which
 * adds a key only for a nonzero number or a non-null, non-empty string. The values it leaves out
 * are the same defaults parseFields falls back to.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.params.CommercialInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import strings.protect.runtime.codec.codec.StringDeobfuscator;

import org.json.JSONObject;

public final class CommercialInfoParser2 implements JsonConverter {
   @Override
   public void parseJson(JsonModel model, JSONObject json) {
      parseFields((CommercialInfo)model, json);
   }

   @Override
   public JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((CommercialInfo)model, json);
   }

   private static void parseFields(CommercialInfo info, JSONObject json) {
      // With a null object nothing is assigned, and the model keeps whatever values it had.
      if (json != null) {
         // optLong yields 0 when the key is missing or its value is not numeric.
         info.creativeId = json.optLong(StringDecoder.decode(new byte[]{}, 48));
         info.llsid = json.optLong(StringDeobfuscator.decode(new byte[]{}, 226));
         info.posId = json.optLong(StringDecoder.decode(new byte[]{}, 36));
         info.templateId = json.optString(StringDecoder.decode(new byte[]{}, 116));
         // A stored JSON null can come back from optString as the text of JSONObject.NULL.
         // Comparing against that text turns it into an empty string, which writeFields then skips
         // instead of writing the word out.
         if (JSONObject.NULL.toString().equals(info.templateId)) {
            info.templateId = "";
         }

         info.templateVersion = json.optString(StringDecoder.decode(new byte[]{}, 59));
         if (JSONObject.NULL.toString().equals(info.templateVersion)) {
            info.templateVersion = "";
         }

         // Int codes default to 0 when absent, the same value writeFields treats as unset.
         info.tkPublishType = json.optInt(StringDeobfuscator.decode(new byte[]{}, 63));
         info.errorCode = json.optInt(StringDecoder.decode(new byte[]{}, 86));
         info.errorMsg = json.optString(StringDeobfuscator.decode(new byte[]{}, 199));
         if (JSONObject.NULL.toString().equals(info.errorMsg)) {
            info.errorMsg = "";
         }

         info.campaignType = json.optInt(StringDecoder.decode(new byte[]{}, 42));
         info.ocpcActionType = json.optInt(StringDeobfuscator.decode(new byte[]{}, 49));
         info.industryFirstLevelId = json.optInt(StringDeobfuscator.decode(new byte[]{}, 148));
         info.adOperationType = json.optInt(StringDeobfuscator.decode(new byte[]{}, 13));
         info.webUriSourceType = json.optInt(StringDeobfuscator.decode(new byte[]{}, 188));
      }
   }

   private static JSONObject writeFields(CommercialInfo info, JSONObject json) {
      JSONObject result = json;
      // A null target gets a fresh object. A target that is given is filled in place and returned,
      // and it keeps its other keys.
      if (json == null) {
         result = new JSONObject();
      }

      // Example: creativeId 0 adds no key, while creativeId 42 adds one. The same zero-skip rule
      // applies to every numeric field below.
      if (info.creativeId != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 182), info.creativeId);
      }

      if (info.llsid != 0L) {
         JsonUtils.putValue(result, StringDeobfuscator.decode(new byte[]{}, 184), info.llsid);
      }

      if (info.posId != 0L) {
         JsonUtils.putValue(result, StringDeobfuscator.decode(new byte[]{}, 76), info.posId);
      }

      // Strings are skipped when null or empty, so the empty strings made from JSON null during
      // parsing are not written back.
      if (info.templateId != null && !info.templateId.equals("")) {
         JsonUtils.putValue(result, StringDeobfuscator.decode(new byte[]{}, 142), info.templateId);
      }

      if (info.templateVersion != null && !info.templateVersion.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 104), info.templateVersion);
      }

      if (info.tkPublishType != 0) {
         JsonUtils.putValue(result, StringDeobfuscator.decode(new byte[]{}, 255), info.tkPublishType);
      }

      if (info.errorCode != 0) {
         JsonUtils.putValue(result, StringDeobfuscator.decode(new byte[]{}, 220), info.errorCode);
      }

      if (info.errorMsg != null && !info.errorMsg.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 91), info.errorMsg);
      }

      if (info.campaignType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 240), info.campaignType);
      }

      if (info.ocpcActionType != 0) {
         JsonUtils.putValue(result, StringDeobfuscator.decode(new byte[]{}, 185), info.ocpcActionType);
      }

      if (info.industryFirstLevelId != 0) {
         JsonUtils.putValue(result, StringDeobfuscator.decode(new byte[]{}, 101), info.industryFirstLevelId);
      }

      if (info.adOperationType != 0) {
         JsonUtils.putValue(result, StringDeobfuscator.decode(new byte[]{}, 56), info.adOperationType);
      }

      if (info.webUriSourceType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 201), info.webUriSourceType);
      }

      return result;
   }
}
