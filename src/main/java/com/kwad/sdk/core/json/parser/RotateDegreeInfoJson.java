/*
 * Converts AdMatrixInfo.RotateDegreeInfo, a pair of integers rotateDegree and direction, to and
 * from JSON. The x, y and z members of AdMatrixInfo.RotateInfo are of this type.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

import stringcodec.runtime.internal.table.lookup.TableStringDecoder;

public final class RotateDegreeInfoJson implements JsonConverter {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      this.fillInfo((AdMatrixInfo.RotateDegreeInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildJson((AdMatrixInfo.RotateDegreeInfo)model, json);
   }

   private static void fillInfo(AdMatrixInfo.RotateDegreeInfo info, JSONObject json) {
      if (json != null) {
         // Both values read 0 when the key is missing or not numeric.
         info.rotateDegree = json.optInt(StringDecoder.decode(new byte[0], 54));
         info.direction = json.optInt(StringDecoder.decode(new byte[0], 89));
      }

   }

   private static JSONObject buildJson(AdMatrixInfo.RotateDegreeInfo info, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      // A value of 0 is left out, which matches what fillInfo reads for a missing key.
      if (info.rotateDegree != 0) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 6), info.rotateDegree);
      }

      if (info.direction != 0) {
         JsonUtils.putValue(json, TableStringDecoder.decodeString(new byte[0], 32), info.direction);
      }

      return json;
   }
}
