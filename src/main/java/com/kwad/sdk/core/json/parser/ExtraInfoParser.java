/*
 * Serializes an ExtraInfo report record (log type, extra data, duration, page type, and a start
 * and end time) to and from a JSONObject. The JsonConverter methods cast the model and delegate to
 * readFields and writeFields, so any other model type throws ClassCastException. Every field is a
 * number except extraData. All fields count as unset when zero or empty: the writer skips them and
 * the reader restores them to zero or "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.report.net.model.ExtraInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class ExtraInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((ExtraInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((ExtraInfo) jsonModel, json);
    }

    /**
     * A null json returns immediately with the model unchanged. Otherwise all six fields are
     * overwritten, and absent keys give 0 or "" rather than keeping prior values.
     */
    private static void readFields(ExtraInfo extraInfo, JSONObject json) {
        if (json != null) {
            extraInfo.logType = json.optInt(StringDecoder.decodeString(new byte[]{}, 156));
            extraInfo.extraData = json.optString(StringDecoder.decodeString(new byte[]{}, 15));
            // optString yields the text "null" for a JSON null; treat it as empty
            if (JSONObject.NULL.toString().equals(extraInfo.extraData)) {
                extraInfo.extraData = "";
            }
            extraInfo.duration = json.optInt(StringDecoder.decodeString(new byte[]{}, 43));
            extraInfo.pageType = json.optInt(StringDecoder.decodeString(new byte[]{}, 21));
            // startTime and endTime are read as long, while duration and pageType use optInt and
            // so hold only int values.
            extraInfo.startTime = json.optLong(StringDecoder.decodeString(new byte[]{}, 168));
            extraInfo.endTime = json.optLong(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 209));
        }
    }

    /**
     * Zero-valued numbers and null or empty extraData add no key. For example, startTime 0 with
     * endTime 1500 writes the endTime entry but no startTime entry. The same json passed in is
     * returned, and keys this method does not write stay as they were.
     */
    private static JSONObject writeFields(ExtraInfo extraInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (extraInfo.logType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 234), extraInfo.logType);
        }
        if (extraInfo.extraData != null && !extraInfo.extraData.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 112), extraInfo.extraData);
        }
        if (extraInfo.duration != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 34), extraInfo.duration);
        }
        if (extraInfo.pageType != 0) {
            JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 37), extraInfo.pageType);
        }
        if (extraInfo.startTime != 0) {
            JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 231), extraInfo.startTime);
        }
        if (extraInfo.endTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 82), extraInfo.endTime);
        }
        return json;
    }
}
