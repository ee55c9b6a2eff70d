/*
 * JSON model of one sensor reading: a type, a timestamp and a list of float values. toJson writes
 * type and timestamp, then the overridden afterToJson appends the value list; parseJson reads back
 * only type and timestamp.
 */
package com.kwad.sdk.model;

import androidx.annotation.Nullable;

import codec.strings.runtime.text.bytes.ByteStringDecoder;
import com.kwad.sdk.core.KsAdConfigI;
import com.kwad.sdk.core.response.base.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class SensorData extends JsonModel implements KsAdConfigI {
    /**
     * Starts as an empty list so afterToJson has a list to write by default.
     */
    public List<Float> sensorValues = new ArrayList<>();
    /**
     * -1 until set directly or parsed.
     */
    public int sensorType = -1;
    public long timestamp = 0;

    private void parseFields(SensorData sensorData, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optInt and optLong without defaults give 0 for a missing key, so an absent type
            // becomes 0 rather than the -1 field default.
            sensorData.sensorType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 128));
            sensorData.timestamp = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 191));
            super.afterToJson(jSONObject);
        }
    }

    private static JSONObject writeFields(SensorData sensorData, JSONObject jSONObject) {
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 45), sensorData.sensorType);
        JsonUtils.putValue(jSONObject, ByteStringDecoder.decodeString(new byte[]{}, 37), sensorData.timestamp);
        return jSONObject;
    }

    @Override
    public final void afterToJson(JSONObject object) {
        super.afterToJson(object);
        JsonUtils.putValue(object, StringDecoder.decodeString(new byte[]{}, 56), this.sensorValues);
    }

    @Override
    public final void parseJson(@Nullable JSONObject jSONObject) {
        parseFields(this, jSONObject);
        afterParseJson(jSONObject);
    }

    @Override
    public final JSONObject toJson() {
        JSONObject writeFields = writeFields(this, new JSONObject());
        afterToJson(writeFields);
        return writeFields;
    }
}
