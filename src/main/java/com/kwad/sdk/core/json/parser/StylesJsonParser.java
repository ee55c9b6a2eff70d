/*
 * Converts AdMatrixInfo.Styles to and from a JSONObject holding one array of templates. Reading
 * builds an AdMatrixInfo.MatrixTemplate for each array element and lets it parse that element.
 * Writing hands the whole templateList to JsonUtils.putValue under a decodeString key.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StylesJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    readStyles((AdMatrixInfo.Styles) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeStyles((AdMatrixInfo.Styles) jsonModel, json);
  }

  private static void readStyles(AdMatrixInfo.Styles styles, JSONObject json) {
    if (json == null) {
      return;
    }
    // The list is replaced on every parse, so a missing array gives an empty list.
    styles.templateList = new ArrayList<AdMatrixInfo.MatrixTemplate>();
    JSONArray array = json.optJSONArray(StringDecoder.decodeString(new byte[] {}, 120));
    if (array != null) {
      for (int i = 0; i < array.length(); i++) {
        AdMatrixInfo.MatrixTemplate matrixTemplate = new AdMatrixInfo.MatrixTemplate();
        // A non-object element gives null from optJSONObject, and its template is still added, so
        // the list length equals the array length.
        matrixTemplate.parseJson(array.optJSONObject(i));
        ((List) styles.templateList).add(matrixTemplate);
      }
    }
  }

  private static JSONObject writeStyles(AdMatrixInfo.Styles styles, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // Written with no null or empty check.
    JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[] {}, 25), styles.templateList);
    return json;
  }
}
