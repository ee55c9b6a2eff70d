/*
 * Reads and writes a CommercialReport through a JSONObject, dispatching from the two interface
 * methods to private static helpers after a cast. Parsing takes status, stayTime and pageType as
 * ints that default to 0, and the four text fields as strings with the JSON null text mapped to
 * "". Building writes each field under its own decoded key, leaves out zero numbers and null or
 * empty strings, and adds to the caller's object when one is given.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.report.CommercialReport;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonHelper;
import com.mv.bl.StringDecoder;

import app.codec.strings.StringCodec;

import org.json.JSONObject;

public final class CommercialReportParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // A model of any other type fails with ClassCastException before any field is read.
        parseFields((CommercialReport) model, json);
    }

    @Override
    public final JSONObject buildJson(JsonModel model, JSONObject json) {
        return toJson((CommercialReport) model, json);
    }

    private static void parseFields(CommercialReport report, JSONObject json) {
        // No fields are reset when the object is null, so earlier values stay.
        if (json == null) {
            return;
        }
        report.status = json.optInt(StringCodec.decode(new byte[]{}, 22));
        report.url = json.optString(StringCodec.decode(new byte[]{}, 248));
        // Turns the "null" that optString gives for a JSON null into "", so url is never left
        // holding that text after parsing.
        if (JSONObject.NULL.toString().equals(report.url)) {
            report.url = "";
        }
        report.title = json.optString(StringDecoder.decode(new byte[]{}, 179));
        if (JSONObject.NULL.toString().equals(report.title)) {
            report.title = "";
        }
        report.desc = json.optString(StringCodec.decode(new byte[]{}, 42));
        if (JSONObject.NULL.toString().equals(report.desc)) {
            report.desc = "";
        }
        report.pageName = json.optString(StringDecoder.decode(new byte[]{}, 229));
        if (JSONObject.NULL.toString().equals(report.pageName)) {
            report.pageName = "";
        }
        report.stayTime = json.optInt(StringDecoder.decode(new byte[]{}, 56));
        report.pageType = json.optInt(StringCodec.decode(new byte[]{}, 164));
    }

    private static JSONObject toJson(CommercialReport report, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A status of 0 writes nothing, which a later parse reads back as 0.
        if (report.status != 0) {
            JsonHelper.putValue(json, StringCodec.decode(new byte[]{}, 175), report.status);
        }
        String url = report.url;
        // Null and empty urls are both left out.
        if (url != null && !url.equals("")) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 232), report.url);
        }
        String title = report.title;
        if (title != null && !title.equals("")) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 28), report.title);
        }
        String desc = report.desc;
        if (desc != null && !desc.equals("")) {
            JsonHelper.putValue(json, StringCodec.decode(new byte[]{}, 76), report.desc);
        }
        String pageName = report.pageName;
        if (pageName != null && !pageName.equals("")) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 231), report.pageName);
        }
        if (report.stayTime != 0) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 178), report.stayTime);
        }
        if (report.pageType != 0) {
            JsonHelper.putValue(json, StringCodec.decode(new byte[]{}, 104), report.pageType);
        }
        return json;
    }
}
