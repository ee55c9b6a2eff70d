/*
 * Converts a ReportEvent to and from a JSONObject: parseJson and toJson cast the generic model and
 * hand it to static helpers that read or write its llsid, creativeId, score, scoreType and source
 * fields. Reading uses opt accessors, so missing keys become 0 or an empty string, and writing
 * leaves out any field still at 0 or empty. Key names are decoded at each call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.ReportEvent;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringCodec;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class ReportEventParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((ReportEvent) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((ReportEvent) jsonModel, jsonObject);
    }

    private static void fillFromJson(ReportEvent reportEvent, JSONObject jsonObject) {
        if (jsonObject != null) {
            // llsid and creativeId are read with optLong, which keeps the full 64-bit range that
            // an int could not hold.
            reportEvent.llsid = jsonObject.optLong(StringDecoder.decodeString(new byte[0], 77));
            reportEvent.creativeId = jsonObject.optLong(StringDecoder.decodeString(new byte[0], 140));
            reportEvent.score = jsonObject.optInt(StringCodec.decode(new byte[0], 57));
            reportEvent.scoreType = jsonObject.optInt(StringCodec.decode(new byte[0], 59));
            reportEvent.source = jsonObject.optString(StringCodec.decode(new byte[0], 113));
            // A JSON null arrives from optString as the text "null" and is mapped to an empty
            // string here.
            if (JSONObject.NULL.toString().equals(reportEvent.source)) {
                reportEvent.source = "";
            }
        }
    }

    private static JSONObject writeToJson(ReportEvent reportEvent, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (reportEvent.llsid != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[0], 169), reportEvent.llsid);
        }
        if (reportEvent.creativeId != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[0], 252), reportEvent.creativeId);
        }
        if (reportEvent.score != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[0], 222), reportEvent.score);
        }
        if (reportEvent.scoreType != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[0], 209), reportEvent.scoreType);
        }
        // A null source and an empty source are both skipped, so either state writes nothing.
        if (reportEvent.source != null && !reportEvent.source.equals("")) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[0], 200), reportEvent.source);
        }
        return jsonObject;
    }
}
