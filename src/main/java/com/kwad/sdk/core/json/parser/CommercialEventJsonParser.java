/*
 * Copies a CommercialEvent's status code and its url, message and extra texts from an org.json
 * object into the model, and back out again. The private static pair does the work, and the public
 * overrides only cast the generic JsonModel and delegate to them. Reading fills the event's fields
 * in place. Writing adds entries to the supplied object, or to a new one, and leaves out fields
 * that hold zero or empty values.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.decode.impl.StringDecoder;
import com.kwad.sdk.commercial.template.CommercialEvent;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CommercialEventJsonParser implements JsonConverter {
    /**
     * With a null object the event keeps its current values; a missing key gives status 0 and
     * empty strings, the optInt and optString defaults.
     */
    private static void fromJson(CommercialEvent event, JSONObject json) {
        if (json == null) {
            return;
        }
        event.status = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 99));
        event.url = json.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 100));
        // Any text equal to JSONObject.NULL's string form is turned into an empty string, so
        // callers see only one form for "no value".
        if (JSONObject.NULL.toString().equals(event.url)) {
            event.url = "";
        }
        event.message = json.optString(StringDecoder.decodeString(new byte[]{}, 48));
        if (JSONObject.NULL.toString().equals(event.message)) {
            event.message = "";
        }
        event.extra = json.optString(StringDecoder.decodeString(new byte[]{}, 170));
        if (JSONObject.NULL.toString().equals(event.extra)) {
            event.extra = "";
        }
    }

    private static JSONObject toJson(CommercialEvent event, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero counts as unset and is not written: an event read from JSON with no status key
        // (status 0) writes no status key back, while a status of 3 is written.
        if (event.status != 0) {
            JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 12), event.status);
        }
        String url = event.url;
        // Null and empty strings are both skipped, so an unset url and the empty fallback from
        // fromJson produce no entry.
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 214), event.url);
        }
        String message = event.message;
        if (message != null && !message.equals("")) {
            JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 8), event.message);
        }
        String extra = event.extra;
        if (extra != null && !extra.equals("")) {
            JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 11), event.extra);
        }
        return json;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject json) {
        // Any model that is not a CommercialEvent makes this cast throw ClassCastException.
        fromJson((CommercialEvent) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((CommercialEvent) jsonModel, json);
    }
}
