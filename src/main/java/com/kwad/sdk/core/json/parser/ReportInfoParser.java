/*
 * Reads and writes the single reportValue string of a ReportInfo through a JSONObject, with
 * parseJson and toJson casting the model and delegating to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.ReportInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.runtime.core.StringDecoder;

import org.json.JSONObject;

public final class ReportInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel reportInfo, JSONObject jsonObject) {
        readFields((ReportInfo) reportInfo, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel reportInfo, JSONObject jsonObject) {
        return writeFields((ReportInfo) reportInfo, jsonObject);
    }

    private static void readFields(ReportInfo reportInfo, JSONObject jsonObject) {
        // A null object leaves reportValue unchanged.
        if (jsonObject == null) {
            return;
        }
        reportInfo.reportValue = jsonObject.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 219));
        // An explicit JSON null arrives from optString as the text of JSONObject.NULL and is
        // stored as an empty string.
        if (JSONObject.NULL.toString().equals(reportInfo.reportValue)) {
            reportInfo.reportValue = "";
        }
    }

    private static JSONObject writeFields(ReportInfo reportInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String reportValue = reportInfo.reportValue;
        // Nothing is written for a null or empty value, so the returned object may carry no key
        // for it.
        if (reportValue != null && !reportValue.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 92), reportInfo.reportValue);
        }
        return jsonObject;
    }
}
