/*
 * Converts StringListsInfo, which holds three string lists and an int count, to and from a
 * JSONObject. Each list is rebuilt from its JSON array on read and written back whole through
 * JsonUtils.putValue. Only count is skipped when it is zero. Keys come from decodeString calls,
 * read in the order first list, count, second list, third list.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.info.model.StringListsInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StringListsJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    readStringLists((StringListsInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeStringLists((StringListsInfo) jsonModel, json);
  }

  private static void readStringLists(StringListsInfo StringListsInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    // Each parse replaces the list, so a missing array leaves it empty, never null.
    StringListsInfo.firstList = new ArrayList<String>();
    JSONArray firstArray = json.optJSONArray(com.mv.bl.StringDecoder.decodeString(new byte[] {}, 29));
    if (firstArray != null) {
      // Elements must be strings: opt returns an Integer for a number and JSONObject.NULL for a
      // JSON null, and the (String) cast then throws ClassCastException. The second and third
      // loops have the same requirement.
      for (int i = 0; i < firstArray.length(); i++) {
        ((List) StringListsInfo.firstList).add((String) firstArray.opt(i));
      }
    }
    // A missing or non-numeric count reads as 0.
    StringListsInfo.count = json.optInt(StringDecoder.decodeString(new byte[] {}, 50));
    StringListsInfo.secondList = new ArrayList<String>();
    JSONArray secondArray = json.optJSONArray(StringDecoder.decodeString(new byte[] {}, 246));
    if (secondArray != null) {
      for (int i = 0; i < secondArray.length(); i++) {
        ((List) StringListsInfo.secondList).add((String) secondArray.opt(i));
      }
    }
    StringListsInfo.thirdList = new ArrayList<String>();
    JSONArray thirdArray = json.optJSONArray(StringDecoder.decodeString(new byte[] {}, 129));
    if (thirdArray != null) {
      for (int i = 0; i < thirdArray.length(); i++) {
        ((List) StringListsInfo.thirdList).add((String) thirdArray.opt(i));
      }
    }
  }

  private static JSONObject writeStringLists(StringListsInfo StringListsInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // The three lists are written with no empty check, while count below is left out when it is 0.
    JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[] {}, 142), (List) StringListsInfo.firstList);
    int count = StringListsInfo.count;
    if (count != 0) {
      JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[] {}, 221), count);
    }
    JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 138), (List) StringListsInfo.secondList);
    JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[] {}, 177), (List) StringListsInfo.thirdList);
    return json;
  }
}
