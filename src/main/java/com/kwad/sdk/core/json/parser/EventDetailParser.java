/*
 * Maps an EventDetail's key and value strings to and from JSON. Reading turns missing keys into
 * empty strings, and writing skips null or empty strings. An empty field therefore survives a
 * round trip as empty rather than as null.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.event2.EventDetail;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class EventDetailParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseEventDetail((EventDetail) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeEventDetail((EventDetail) jsonModel, jSONObject);
    }

    private static void parseEventDetail(EventDetail eventDetail, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        eventDetail.detailKey = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 147));
        // The text "null", which optString can produce for a JSON null value, is replaced by an
        // empty string, so callers cannot tell it from a missing key.
        if (JSONObject.NULL.toString().equals(eventDetail.detailKey)) {
            eventDetail.detailKey = "";
        }
        eventDetail.detailValue = jSONObject.optString(TextDecoder.decodeText(new byte[]{}, 147));
        if (JSONObject.NULL.toString().equals(eventDetail.detailValue)) {
            eventDetail.detailValue = "";
        }
    }

    private static JSONObject writeEventDetail(EventDetail eventDetail, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A null or empty string skips the key, so a detailKey of "" leaves the key out entirely.
        if (eventDetail.detailKey != null && !eventDetail.detailKey.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 105), eventDetail.detailKey);
        }
        if (eventDetail.detailValue != null && !eventDetail.detailValue.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeText(new byte[]{}, 191), eventDetail.detailValue);
        }
        return jSONObject;
    }
}
