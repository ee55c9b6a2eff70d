/*
 * Copies a TemplateLogBuilder's status, detail, actionType, reportCount and retryCount between its
 * fields and a JSONObject, one direction per JsonConverter method. Reading leaves the builder
 * untouched when given null. Writing fills the caller's object, or a new one when given null, and
 * returns it. On write, status, detail and actionType are dropped when zero or empty, while the
 * two counts are always written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.adlog.report.TemplateLogBuilder;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.runtime.impl.StringDecoder;

import org.json.JSONObject;

public final class AdLogDetailParser implements JsonConverter {

    /**
     * A missing int key reads as 0 through optInt, so an absent key and an explicit zero look the
     * same afterwards. Fields are overwritten in place and never reset first.
     */
    private static void parseAdLogDetail(TemplateLogBuilder templateLogBuilder, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        templateLogBuilder.status = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 43));
        templateLogBuilder.detail = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 123));
        // optString turns a JSON null into the text null, so that text is mapped back to an empty
        // string. A real value spelled null is cleared too.
        if (JSONObject.NULL.toString().equals(templateLogBuilder.detail)) {
            templateLogBuilder.detail = "";
        }
        templateLogBuilder.actionType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 141));
        // Unlike the other ints, both counts take a fallback when the key is missing or not
        // numeric. The fallback is parsed with new Integer from a TextDecoder or StringDecoder
        // result, so text that is not an int throws NumberFormatException here.
        templateLogBuilder.reportCount = jSONObject.optInt(TextDecoder.decodeString(new byte[]{}, 140), new Integer(TextDecoder.decodeString(new byte[]{}, 174)).intValue());
        templateLogBuilder.retryCount = jSONObject.optInt(TextDecoder.decodeString(new byte[]{}, 203), new Integer(StringDecoder.decodeString(new byte[]{}, 250)).intValue());
    }

    private static JSONObject toJsonAdLogDetail(TemplateLogBuilder templateLogBuilder, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int status = templateLogBuilder.status;
        // Status, detail and actionType are skipped when they are 0 or empty, so they are simply
        // absent from the output.
        if (status != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 137), status);
        }
        String detail = templateLogBuilder.detail;
        if (detail != null && !detail.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 37), templateLogBuilder.detail);
        }
        int actionType = templateLogBuilder.actionType;
        if (actionType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 59), actionType);
        }
        // reportCount and retryCount are written unconditionally, 0 included.
        JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 243), templateLogBuilder.reportCount);
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 71), templateLogBuilder.retryCount);
        return jSONObject;
    }

    /**
     * The cast throws ClassCastException for any JsonModel that is not a TemplateLogBuilder.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAdLogDetail((TemplateLogBuilder) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonAdLogDetail((TemplateLogBuilder) jsonModel, jSONObject);
    }
}
