/*
 * Converts a Backtrace, which is a list of BackTraceElement frames plus an int frame value, to and
 * from JSON. Reading builds a new element for each array entry and lets that element parse its own
 * object. Writing passes the whole list to JsonUtils.putValue in one call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.message.BackTraceElement;
import com.kwad.sdk.crash.message.Backtrace;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import app.codec.strings.keys.table.KeyStringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BacktraceParser implements JsonConverter {

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseFields((Backtrace) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return toJsonFields((Backtrace) jsonModel, jsonObject);
  }

  private static void parseFields(Backtrace backtrace, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // The list is replaced on every parse, so an absent array leaves an empty list rather than the
    // previous contents.
    backtrace.mBacktraces = new ArrayList<>();
    JSONArray optJSONArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 249));
    if (optJSONArray != null) {
      for (int i = 0; i < optJSONArray.length(); i++) {
        BackTraceElement backTraceElement = new BackTraceElement();
        // optJSONObject returns null for an entry that is not an object, and the element is still
        // added, so list positions match array positions.
        backTraceElement.parseJson(optJSONArray.optJSONObject(i));
        backtrace.mBacktraces.add(backTraceElement);
      }
    }
    backtrace.mFrame = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 208));
  }

  private static JSONObject toJsonFields(Backtrace backtrace, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // The list is written with no null or empty check, unlike mFrame, which is skipped when it is
    // 0.
    JsonUtils.putValue(jsonObject, KeyStringDecoder.decode(new byte[]{}, 36), backtrace.mBacktraces);
    int i = backtrace.mFrame;
    if (i != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 171), i);
    }
    return jsonObject;
  }
}
