/*
 * Reads and writes the blockedKeywords string list of a FilterConfig as a JSON array, with the
 * JsonConverter methods casting the generic JsonModel and forwarding to private static overloads.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.filter.FilteredReporter.FilterConfig;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StringListJsonParser implements JsonConverter {

    @Override
    public final void parseFromJson(JsonModel instance, JSONObject jsonObject) {
        parseFromJson((FilterConfig) instance, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel instance, JSONObject jsonObject) {
        return toJson((FilterConfig) instance, jsonObject);
    }

    private static void parseFromJson(FilterConfig scriptable, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The list is replaced with a new empty one before reading, so earlier entries are dropped
        // and an absent array still leaves a non-null, empty list.
        scriptable.blockedKeywords = new ArrayList<>();
        JSONArray blockedKeywordsArray = jsonObject.optJSONArray(StringDecoder.decodeString(new byte[]{}, 26));
        if (blockedKeywordsArray != null) {
            for (int i = 0; i < blockedKeywordsArray.length(); i++) {
                // Each element is cast to String, so a number or nested object in the array throws
                // ClassCastException. List order follows array order.
                scriptable.blockedKeywords.add((String) blockedKeywordsArray.opt(i));
            }
        }
    }

    private static JSONObject toJson(FilterConfig scriptable, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The list is passed on unconditionally, with no null or empty check.
        JsonUtils.putValue(jsonObject, app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 140),
                scriptable.blockedKeywords);

        return jsonObject;
    }
}
