/*
 * Reads and writes a BaseMatrixTemplate, which carries a template id string and an int render
 * type. Parsing assigns both from the object, with "" and 0 as defaults. Writing adds the id only
 * when it is non-empty and the render type only when it is nonzero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import strings.protect.runtime.codec.codec.StringDeobfuscator;

import org.json.JSONObject;

public final class MatrixTemplateParser implements JsonConverter {
   @Override
   public void parseJson(JsonModel model, JSONObject json) {
      parseFields((AdMatrixInfo.BaseMatrixTemplate)model, json);
   }

   @Override
   public JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((AdMatrixInfo.BaseMatrixTemplate)model, json);
   }

   private static void parseFields(AdMatrixInfo.BaseMatrixTemplate template, JSONObject json) {
      if (json != null) {
         template.templateId = json.optString(StringDeobfuscator.decode(new byte[]{}, 246));
         // For a stored JSON null, optString may return the text of JSONObject.NULL. That text
         // becomes "", so it counts as unset and is not written back.
         if (JSONObject.NULL.toString().equals(template.templateId)) {
            template.templateId = "";
         }

         template.renderType = json.optInt(StringDecoder.decode(new byte[]{}, 53));
      }
   }

   private static JSONObject writeFields(AdMatrixInfo.BaseMatrixTemplate template, JSONObject json) {
      // The caller's object is reused when it is non-null; otherwise a new one is created and
      // returned.
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      if (template.templateId != null && !template.templateId.equals("")) {
         JsonUtils.putValue(result, StringDeobfuscator.decode(new byte[]{}, 212), template.templateId);
      }

      if (template.renderType != 0) {
         JsonUtils.putValue(result, StringDeobfuscator.decode(new byte[]{}, 201), template.renderType);
      }

      return result;
   }
}
