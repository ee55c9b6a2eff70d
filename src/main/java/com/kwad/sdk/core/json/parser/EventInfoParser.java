/*
 * Converts an EventInfo's eventKey and eventValue strings between the model and a JSONObject. The
 * parse helper ignores a null source and leaves existing fields in place. The write helper adds to
 * the supplied object when one is given, or to a new one otherwise, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.event2.EventInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class EventInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseEventInfo((EventInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeEventInfo((EventInfo) jsonModel, jSONObject);
    }

    private static void parseEventInfo(EventInfo eventInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        eventInfo.eventKey = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 19));
        // This gets the same treatment as a missing key: the literal text "null" becomes an empty
        // string.
        if (JSONObject.NULL.toString().equals(eventInfo.eventKey)) {
            eventInfo.eventKey = "";
        }
        eventInfo.eventValue = jSONObject.optString(TextDecoder.decodeText(new byte[]{}, 79));
        if (JSONObject.NULL.toString().equals(eventInfo.eventValue)) {
            eventInfo.eventValue = "";
        }
    }

    private static JSONObject writeEventInfo(EventInfo eventInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (eventInfo.eventKey != null && !eventInfo.eventKey.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeText(new byte[]{}, 19), eventInfo.eventKey);
        }
        // Only non-empty values are written. For example, an EventInfo with eventKey set and
        // eventValue empty writes a one-key object.
        if (eventInfo.eventValue != null && !eventInfo.eventValue.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 108), eventInfo.eventValue);
        }
        return jSONObject;
    }
}
