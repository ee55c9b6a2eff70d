/*
 * Reads and writes a CrashConfig as JSON for the JsonConverter interface, covering three string
 * lists and one ratio value. parseJson and toJson cast and forward to parseFields and buildJson,
 * with keys taken from StringDecoder.decodeString. Parsing replaces each list with a new ArrayList
 * before filling it from the matching array. Building writes all four fields without any default
 * check.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.CrashConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashConfigParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException unless the model is a CrashConfig.
        parseFields((CrashConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((CrashConfig) model, json);
    }

    private static void parseFields(CrashConfig config, JSONObject json) {
        if (null == json) {
            return;
        }

        // The list is replaced even when the key is absent. After parsing a non-null source, each
        // list is therefore non-null and holds only elements from the current input, in array
        // order.
        config.adBlackList = new ArrayList<String>();
        JSONArray jsonAdblackList = json.optJSONArray(StringDecoder.decodeString(new byte[]{}, 75));
        if (jsonAdblackList != null) {
            for (int i = 0; i < jsonAdblackList.length(); i++) {
                // opt returns the raw element, so a number or a JSON null element is not a String
                // and makes this cast throw ClassCastException.
                String item = (String) jsonAdblackList.opt(i);
                config.adBlackList.add(item);
            }
        }

        config.stackList = new ArrayList<String>();
        JSONArray jsonStacklist = json.optJSONArray(StringDecoder.decodeString(new byte[]{}, 255));
        if (jsonStacklist != null) {
            for (int i = 0; i < jsonStacklist.length(); i++) {
                String item = (String) jsonStacklist.opt(i);
                config.stackList.add(item);
            }

        }

        config.logList = new ArrayList<String>();
        JSONArray jsonLogList = json.optJSONArray(app.codec.strings.encoded.decoder.StringDecoder.decodeString(new byte[]{}, 178));
        if (jsonLogList != null) {
            for (int i = 0; i < jsonLogList.length(); i++) {
                String item = (String) jsonLogList.opt(i);
                config.logList.add(item);
            }
        }

        // optDouble falls back to the Double built from the second decoded string when the key is
        // absent or its value is not numeric.
        config.ratio = json.optDouble(app.codec.strings.encoded.decoder.StringDecoder.decodeString(new byte[]{}, 240),
                new Double(app.codec.strings.encoded.decoder.StringDecoder.decodeString(new byte[]{}, 253)));

    }

    private static JSONObject buildJson(CrashConfig config, JSONObject json) {
        if (null == json) {
            json = new JSONObject();
        }

        // These writes have no zero or empty guard, so all four fields are handed to
        // JsonUtils.putValue every time, whatever their values.
        JsonUtils.putValue(json,StringDecoder.decodeString(new byte[]{}, 45), config.adBlackList);
        JsonUtils.putValue(json,app.codec.strings.encoded.decoder.StringDecoder.decodeString(new byte[]{}, 74), config.stackList);
        JsonUtils.putValue(json,StringDecoder.decodeString(new byte[]{}, 97), config.logList);
        JsonUtils.putValue(json,app.codec.strings.encoded.decoder.StringDecoder.decodeString(new byte[]{}, 223), config.ratio);
        return json;
    }
}
