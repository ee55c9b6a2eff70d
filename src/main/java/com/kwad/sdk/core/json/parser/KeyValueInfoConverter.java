/*
 * Converts an ImageListItem, a key string paired with an int value, to and from JSON. parseJson
 * and toJson cast the model and call the private helpers. An empty or null key and a zero value
 * are left out on write. On read, those same defaults come back for missing keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.report.net.model.ImageListItem;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import strings.codec.runtime.support.text.TextDecoder;

import org.json.JSONObject;

public final class KeyValueInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((ImageListItem) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((ImageListItem) jsonModel, jsonObject);
    }

    private static void readFields(ImageListItem imageListItem, JSONObject jsonObject) {
        if (jsonObject != null) {
            imageListItem.key = jsonObject.optString(TextDecoder.decodeString(new byte[]{}, 169));
            // optString reports a JSON null as "null"; this turns it into "" so callers see a
            // single empty form.
            if (JSONObject.NULL.toString().equals(imageListItem.key)) {
                imageListItem.key = "";
            }
            imageListItem.value = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 22));
        }
    }

    private static JSONObject writeFields(ImageListItem imageListItem, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String key = imageListItem.key;
        if (key != null && !key.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 171), imageListItem.key);
        }
        int value = imageListItem.value;
        // Zero is skipped: a value of 3 is written, but 0 is not.
        if (value != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 24), value);
        }
        return jsonObject;
    }
}
