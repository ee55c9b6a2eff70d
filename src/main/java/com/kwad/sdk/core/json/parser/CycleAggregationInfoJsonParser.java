/*
 * Reads and writes the on/off switch and the interval of AdGlobalConfigInfo.CycleAggregationInfo
 * through an org.json object. The public overrides cast the JsonModel and delegate to the private
 * static methods. Defaults count as unset and are left out when writing.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.decode.impl.StringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CycleAggregationInfoJsonParser implements JsonConverter {
    private static void fromJson(AdGlobalConfigInfo.CycleAggregationInfo cycleAggregationInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Missing keys give false for the switch and 0 for the interval, the optBoolean and optInt
        // defaults; a null object leaves both fields unchanged.
        cycleAggregationInfo.cycleAggregationSwitch = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 147));
        cycleAggregationInfo.cycleAggregationInterval = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 31));
    }

    private static JSONObject toJson(AdGlobalConfigInfo.CycleAggregationInfo cycleAggregationInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A false switch writes no entry, so a reader of the output that uses optBoolean sees
        // false either way.
        if (cycleAggregationInfo.cycleAggregationSwitch) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 87), cycleAggregationInfo.cycleAggregationSwitch);
        }
        // An interval of 0 is omitted, while a value such as 30 is written as an integer entry.
        if (cycleAggregationInfo.cycleAggregationInterval != 0) {
            JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 41), cycleAggregationInfo.cycleAggregationInterval);
        }
        return json;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject json) {
        fromJson((AdGlobalConfigInfo.CycleAggregationInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdGlobalConfigInfo.CycleAggregationInfo) jsonModel, json);
    }
}
