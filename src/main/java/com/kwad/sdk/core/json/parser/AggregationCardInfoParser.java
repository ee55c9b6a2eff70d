/*
 * Converts an aggregation card's timing settings (AdMatrixInfo.AggregationCardInfo) between the
 * model and a JSONObject through the JsonConverter casts, with readFields on input and writeFields
 * on output. The interval field behaves differently from the other two: it has a non-zero fallback
 * when reading and is written even when it is zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class AggregationCardInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdMatrixInfo.AggregationCardInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdMatrixInfo.AggregationCardInfo) jsonModel, json);
    }

    /**
     * A null json leaves the model unchanged. The interval's fallback string is converted with new
     * Long on every call, even when the key is present. It must therefore parse as a long, or the
     * read throws NumberFormatException after changeTime and maxTimesPerDay have already been set.
     */
    private static void readFields(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject json) {
        if (json != null) {
            aggregationCardInfo.changeTime = json.optInt(StringDecoder.decodeString(new byte[]{}, 85));
            aggregationCardInfo.maxTimesPerDay = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 125));
            // the fallback interval is parsed from an encoded string
            aggregationCardInfo.intervalTime = json.optLong(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 252), new Long(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 246)).longValue());
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (aggregationCardInfo.changeTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 29), aggregationCardInfo.changeTime);
        }
        if (aggregationCardInfo.maxTimesPerDay != 0) {
            JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 72), aggregationCardInfo.maxTimesPerDay);
        }
        // Written without a zero check, so an interval of 0 still appears in the output instead of
        // letting the reader use its fallback.
        JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 226), aggregationCardInfo.intervalTime);
        return json;
    }
}
