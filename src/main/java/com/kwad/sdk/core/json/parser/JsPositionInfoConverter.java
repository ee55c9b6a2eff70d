/*
 * Converts JsPositionInfo to and from JSON: x, y and type as ints, plus a unit string. The public
 * methods cast the model and delegate to readFields and writeFields. Zero ints and empty or null
 * units are left out of the output, and on read, missing keys fall back to 0 and "", so such
 * values round-trip. A coordinate of 0 therefore cannot be told apart from an absent one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.textposition.JsPositionInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import strings.codec.runtime.support.text.TextDecoder;

import org.json.JSONObject;

public final class JsPositionInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((JsPositionInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((JsPositionInfo) jsonModel, jsonObject);
    }

    private static void readFields(JsPositionInfo jsPositionInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            // optInt returns 0 for missing keys and for values that are not numbers.
            jsPositionInfo.x = jsonObject.optInt(TextDecoder.decodeString(new byte[]{}, 250));
            jsPositionInfo.y = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 179));
            jsPositionInfo.type = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 137));
            jsPositionInfo.unit = jsonObject.optString(TextDecoder.decodeString(new byte[]{}, 151));
            // Turns the "null" text that optString gives for a JSON null into "".
            if (JSONObject.NULL.toString().equals(jsPositionInfo.unit)) {
                jsPositionInfo.unit = "";
            }
        }
    }

    private static JSONObject writeFields(JsPositionInfo jsPositionInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int x = jsPositionInfo.x;
        // Each int is written only when it is non-zero. For x 0, y 12 and type 0, the output holds
        // only the y entry.
        if (x != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 120), x);
        }
        int y = jsPositionInfo.y;
        if (y != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 197), y);
        }
        int type = jsPositionInfo.type;
        if (type != 0) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeString(new byte[]{}, 145), type);
        }
        String unit = jsPositionInfo.unit;
        if (unit != null && !unit.equals("")) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeString(new byte[]{}, 230), jsPositionInfo.unit);
        }
        return jsonObject;
    }
}
