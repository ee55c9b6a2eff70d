/*
 * Moves the five settings of an AdLogExtra (enabled, batchSize, intervalMillis, maxRetries and
 * realTime) between the object and a JSONObject. parseJson fills the fields from the object and
 * does nothing for null. toJson adds the settings to the given object, or to a new one when null,
 * and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.adlog.retry.AdLogExtra;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.runtime.impl.StringDecoder;

import org.json.JSONObject;

public final class AdLogFlagParser implements JsonConverter {

    private static void parseAdLogFlags(AdLogExtra adLogExtra, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean yields false for a missing key, so both flags default off. The three numbers
        // instead take fallbacks parsed from decoder results.
        adLogExtra.enabled = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 228));
        adLogExtra.batchSize = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 236), new Integer(StringDecoder.decodeString(new byte[]{}, 239)).intValue());
        // intervalMillis is read with optLong, so values beyond the int range survive. Its
        // fallback goes through new Long, which throws NumberFormatException on non-numeric text,
        // as new Integer does for the other two numbers.
        adLogExtra.intervalMillis = jSONObject.optLong(TextDecoder.decodeString(new byte[]{}, 9), new Long(StringDecoder.decodeString(new byte[]{}, 106)).longValue());
        adLogExtra.maxRetries = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 54), new Integer(StringDecoder.decodeString(new byte[]{}, 43)).intValue());
        adLogExtra.realTime = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 88));
    }

    private static JSONObject toJsonAdLogFlags(AdLogExtra adLogExtra, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The two flags are written only when true, so a false flag is absent from the output.
        boolean enabled = adLogExtra.enabled;
        if (enabled) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 210), enabled);
        }
        // The three numeric settings are always written, zero included.
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 143), adLogExtra.batchSize);
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 65), adLogExtra.intervalMillis);
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 187), adLogExtra.maxRetries);
        boolean realTime = adLogExtra.realTime;
        if (realTime) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 172), realTime);
        }
        return jSONObject;
    }

    /**
     * The cast throws ClassCastException for any JsonModel other than AdLogExtra.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAdLogFlags((AdLogExtra) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonAdLogFlags((AdLogExtra) jsonModel, jSONObject);
    }
}
