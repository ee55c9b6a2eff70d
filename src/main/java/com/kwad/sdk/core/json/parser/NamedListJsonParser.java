/*
 * Converts a BindingGroup to and from a JSONObject: a name string, a boolean flag, and a list of
 * BindingEntry objects that each parse their own element. On read the entry list is rebuilt from
 * the JSON array, and on write it is passed whole to JsonUtils.putValue. Scalars are skipped when
 * they hold defaults, but the list is always written.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.StringDecoder;

import com.kwad.sdk.binding.BindingHolder.BindingEntry;
import com.kwad.sdk.binding.BindingHolder.BindingGroup;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NamedListJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    readNamedList((BindingGroup) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeNamedList((BindingGroup) jsonModel, json);
  }

  private static void readNamedList(BindingGroup bindingGroup, JSONObject json) {
    if (json == null) {
      return;
    }
    bindingGroup.name = json.optString(com.mv.bl.StringDecoder.decodeString(new byte[] {}, 246));
    if (JSONObject.NULL.toString().equals(bindingGroup.name)) {
      bindingGroup.name = "";
    }
    bindingGroup.flagged = json.optBoolean(com.mv.bl.StringDecoder.decodeString(new byte[] {}, 253));
    // The list is replaced on every parse, so an absent or non-array key leaves an empty list
    // rather than keeping old entries.
    bindingGroup.entries = new ArrayList<BindingEntry>();
    JSONArray array = json.optJSONArray(com.mv.bl.StringDecoder.decodeString(new byte[] {}, 245));
    if (array != null) {
      for (int i = 0; i < array.length(); i++) {
        BindingEntry bindingEntry = new BindingEntry();
        // optJSONObject returns null for an element that is not an object, and the entry is still
        // added, so an array of 3 elements always gives 3 entries.
        bindingEntry.parseJson(array.optJSONObject(i));
        ((List) bindingGroup.entries).add(bindingEntry);
      }
    }
  }

  private static JSONObject writeNamedList(BindingGroup bindingGroup, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    String name = bindingGroup.name;
    if (name != null && !name.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 219), bindingGroup.name);
    }
    // false is omitted because optBoolean gives false for a missing key.
    if (bindingGroup.flagged) {
      JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[] {}, 121), bindingGroup.flagged);
    }
    // Written with no null or empty check, unlike the name and flag.
    JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[] {}, 1), (List) bindingGroup.entries);
    return json;
  }
}
