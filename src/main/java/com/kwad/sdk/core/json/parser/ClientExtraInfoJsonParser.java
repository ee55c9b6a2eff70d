/*
 * Converts a ClientExtraInfo to and from a JSONObject through the JsonConverter interface, with
 * the public methods casting the generic JsonModel and forwarding to private static overloads.
 * Parsing reads a session id and a referer as strings and three long timing values, and a missing
 * entry defaults to 0 or an empty string. Serialising writes only non-zero numbers and non-empty
 * strings.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.eventlog.ClientExtraInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class ClientExtraInfoJsonParser implements JsonConverter {

    @Override
    public final void parseFromJson(JsonModel instance, JSONObject jsonObject) {
        parseFromJson((ClientExtraInfo) instance, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel instance, JSONObject jsonObject) {
        return toJson((ClientExtraInfo) instance, jsonObject);
    }

    /**
     * A null object returns early and leaves all five fields as they were.
     */
    private static void parseFromJson(ClientExtraInfo scriptable, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        scriptable.sessionId = jsonObject.optString(app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 56));
        // Maps the text null, which optString can return for a JSON null, to an empty string. The
        // referer below gets the same treatment.
        if (JSONObject.NULL.toString().equals(scriptable.sessionId)) {
            scriptable.sessionId = "";
        }
        // optLong returns 0 for a missing or non-numeric key, so a zero start, end or duration
        // cannot be told apart from an absent one. Duration is read from its own key rather than
        // computed from start and end.
        scriptable.startTime = jsonObject.optLong(app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 233));
        scriptable.endTime = jsonObject.optLong(app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 130));
        scriptable.duration = jsonObject.optLong(app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 99));
        scriptable.referer = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 35));
        if (JSONObject.NULL.toString().equals(scriptable.referer)) {
            scriptable.referer = "";
        }
    }

    /**
     * Creates a JSONObject when given null and returns the object it filled.
     */
    private static JSONObject toJson(ClientExtraInfo scriptable, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (scriptable.sessionId != null && !scriptable.sessionId.equals("")) {
            JsonUtils.putValue(jsonObject, app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 132), scriptable.sessionId);
        }
        // Timing values of 0 are skipped, so a zero duration never appears in the output.
        if (scriptable.startTime != 0) {
            JsonUtils.putValue(jsonObject, app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 92), scriptable.startTime);
        }
        if (scriptable.endTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 191), scriptable.endTime);
        }
        if (scriptable.duration != 0) {
            JsonUtils.putValue(jsonObject, app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 48), scriptable.duration);
        }
        if (scriptable.referer != null && !scriptable.referer.equals("")) {
            JsonUtils.putValue(jsonObject, app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 17), scriptable.referer);
        }

        return jsonObject;
    }
}
