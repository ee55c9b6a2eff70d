/*
 * Converts an AdConfigItem.AdConfig to and from a JSONObject with two integer fields. Each key
 * comes from a StringDecoder or TextDecoder lookup, and the two public methods cast the generic
 * JsonModel before passing it to the private helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.lookup.TextDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.item.AdConfigItem;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class AdConfigItemJsonConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseAdConfigItem((AdConfigItem.AdConfig) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildAdConfigItemJson((AdConfigItem.AdConfig) jsonModel, json);
    }

    private static void parseAdConfigItem(AdConfigItem.AdConfig config, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each fallback is built by new Integer(...) from a decoded string on every call, before
        // optInt runs. It is used only when the key is missing or not numeric, and decoded text
        // that is not an integer would throw NumberFormatException.
        config.primaryValue = json.optInt(TextDecoder.decode(new byte[0], 118), new Integer(StringDecoder.decode(new byte[0], 208)).intValue());
        config.secondaryValue = json.optInt(StringDecoder.decode(new byte[0], 196), new Integer(TextDecoder.decode(new byte[0], 121)).intValue());
    }

    private static JSONObject buildAdConfigItemJson(AdConfigItem.AdConfig config, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Unlike the builders for status, impression and package info, this one calls putValue for
        // both fields even when they are zero.
        JsonUtils.putValue(json, TextDecoder.decode(new byte[0], 172), config.primaryValue);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 113), config.secondaryValue);
        return json;
    }
}
