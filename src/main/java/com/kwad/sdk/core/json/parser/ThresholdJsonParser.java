/*
 * Reads and writes the three int settings of a ThresholdConfig (minCount, maxCount, step) through
 * a JSONObject. parseJson and toJson cast the model and call readFields or writeFields. Reading
 * assigns each field from a decoded key, defaulting to 0, and writing includes only the non-zero
 * ones.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.config.ThresholdConfig;
import com.mv.bl.TextDecoder;

import app.codec.strings.runtime.internal.StringDecoder;

import org.json.JSONObject;

public final class ThresholdJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) { readFields((ThresholdConfig) jsonModel, jSONObject); }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) { return writeFields((ThresholdConfig) jsonModel, jSONObject); }
    
    /**
     * Stores each value as read, with no ordering imposed between minCount and maxCount; a null
     * object leaves all three unchanged.
     */
    private static void readFields(final ThresholdConfig thresholdConfig, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric entry yields 0 through optInt.
        thresholdConfig.minCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 236));
        thresholdConfig.maxCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 67));
        thresholdConfig.step = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 30));
    }
    
    /**
     * Writes into the given object, creating one when it is null, and returns it.
     */
    private static JSONObject writeFields(final ThresholdConfig thresholdConfig, final JSONObject jsonObject) {
        final JSONObject jSONObject = jsonObject;
        JSONObject putValue = jSONObject;
        if (jSONObject == null) {
            putValue = new JSONObject();
        }
        // Each zero field is omitted; for example, minCount 0, maxCount 5 and step 1 write only
        // the last two.
        if (thresholdConfig.minCount != 0) {
            JsonUtils.putValue(putValue, StringDecoder.decode(new byte[]{}, 25), thresholdConfig.minCount);
        }
        if (thresholdConfig.maxCount != 0) {
            JsonUtils.putValue(putValue, TextDecoder.decode(new byte[]{}, 89), thresholdConfig.maxCount);
        }
        if (thresholdConfig.step != 0) {
            JsonUtils.putValue(putValue, StringDecoder.decode(new byte[]{}, 124), thresholdConfig.step);
        }
        return putValue;
    }
}
