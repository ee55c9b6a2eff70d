/*
 * Converts a KGeoInfo between its fields and a JSONObject: two doubles (latitude, longitude) and
 * two ints (range, rate). parseJson and toJson cast the model and delegate to readFields and
 * writeFields. Reading assigns all four fields from keys produced by the decoders, and writing
 * adds only the fields that are non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.kgeo.KGeoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.runtime.internal.StringDecoder;

import org.json.JSONObject;

public final class KGeoInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) { readFields((KGeoInfo) jsonModel, jSONObject); }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) { return writeFields((KGeoInfo) jsonModel, jSONObject); }

    /**
     * Returns early on null, leaving the model as it was.
     */
    private static void readFields(final KGeoInfo kGeoInfo, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Absent or non-numeric coordinates become NaN through optDouble, while absent ints on the
        // following lines become 0.
        kGeoInfo.latitude = jsonObject.optDouble(TextDecoder.decode(new byte[]{}, 251));
        kGeoInfo.longitude = jsonObject.optDouble(TextDecoder.decode(new byte[]{}, 114));
        kGeoInfo.range = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 18));
        kGeoInfo.rate = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 35));
    }
    
    /**
     * Uses the supplied object when it is non-null, otherwise a new one, and returns it.
     */
    private static JSONObject writeFields(final KGeoInfo kGeoInfo, final JSONObject jsonObject) {
        final JSONObject jSONObject = jsonObject;
        JSONObject putValue = jSONObject;
        if (jSONObject == null) {
            putValue = new JSONObject();
        }
        // A coordinate of exactly 0.0 is skipped, so a point on the equator or the prime meridian
        // is written without that key.
        if (kGeoInfo.latitude != 0.0) {
            JsonUtils.putValue(putValue, StringDecoder.decode(new byte[]{}, 9), kGeoInfo.latitude);
        }
        if (kGeoInfo.longitude != 0.0) {
            JsonUtils.putValue(putValue, TextDecoder.decode(new byte[]{}, 160), kGeoInfo.longitude);
        }
        // A range or rate of 0 is omitted.
        if (kGeoInfo.range != 0) {
            JsonUtils.putValue(putValue, StringDecoder.decode(new byte[]{}, 74), kGeoInfo.range);
        }
        if (kGeoInfo.rate != 0) {
            JsonUtils.putValue(putValue, StringDecoder.decode(new byte[]{}, 171), kGeoInfo.rate);
        }
        return putValue;
    }
}
