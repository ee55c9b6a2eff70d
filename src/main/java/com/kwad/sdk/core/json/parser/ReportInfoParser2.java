/*
 * Serializes a ReportInfo with six fields: a method name, two booleans, an ad count, extra info
 * text and an ad source. Reading relies on the opt accessors, so each missing key lands on a
 * default: an empty string, false or 0. Writing leaves out each field that holds its default. A
 * round trip reproduces the same values, except that a null string comes back as empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.event.ReportInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class ReportInfoParser2 implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseReportInfo((ReportInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeReportInfo((ReportInfo) jsonModel, jSONObject);
    }

    private static void parseReportInfo(ReportInfo reportInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The text "null" that optString can give for a JSON null is normalized to an empty
        // string, here and for the other two string fields.
        reportInfo.methodName = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 216));
        if (JSONObject.NULL.toString().equals(reportInfo.methodName)) {
            reportInfo.methodName = "";
        }
        // optBoolean is false unless the value is true or the string "true", and optInt gives 0
        // for absent or non-numeric values.
        reportInfo.flag = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 182));
        reportInfo.adNum = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 236));
        reportInfo.extraFlag = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 49));
        reportInfo.extraInfo = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 3));
        if (JSONObject.NULL.toString().equals(reportInfo.extraInfo)) {
            reportInfo.extraInfo = "";
        }
        reportInfo.adSource = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 145));
        if (JSONObject.NULL.toString().equals(reportInfo.adSource)) {
            reportInfo.adSource = "";
        }
    }

    private static JSONObject writeReportInfo(ReportInfo reportInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (reportInfo.methodName != null && !reportInfo.methodName.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeText(new byte[]{}, 38), reportInfo.methodName);
        }
        // Only true is written, since false is the parse default and dropping it loses nothing.
        if (reportInfo.flag) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 37), reportInfo.flag);
        }
        // For example, adNum 3 is written, while adNum 0 is skipped and read back as 0.
        if (reportInfo.adNum != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 97), reportInfo.adNum);
        }
        if (reportInfo.extraFlag) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 138), reportInfo.extraFlag);
        }
        if (reportInfo.extraInfo != null && !reportInfo.extraInfo.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeText(new byte[]{}, 235), reportInfo.extraInfo);
        }
        if (reportInfo.adSource != null && !reportInfo.adSource.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 60), reportInfo.adSource);
        }
        return jSONObject;
    }
}
