/*
 * Converts an ActionPayload, an int action type plus a list of ImageListItem entries, to and from
 * a JSONObject. parseJson and toJson cast the model and delegate to the static helpers. Each item
 * parses its own JSON object, and writing omits the action type when it is 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.report.net.model.ActionPayload;
import com.kwad.sdk.report.net.model.ImageListItem;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.runtime.decoder.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ImageListInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((ActionPayload) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((ActionPayload) jsonModel, jSONObject);
    }

    private static void readFromJson(ActionPayload actionPayload, JSONObject jSONObject) {
        // A null source leaves every field, including the item list, unchanged.
        if (jSONObject == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric value.
        actionPayload.actionType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 89));
        // The list is always reset, so after a read with no array present it is empty, never null.
        actionPayload.items = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(TextDecoder.decodeString(new byte[]{}, 35));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                ImageListItem imageListItem = new ImageListItem();
                // Elements that are not JSON objects reach the item's parseJson as null.
                imageListItem.parseJson(optJSONArray.optJSONObject(i));
                actionPayload.items.add(imageListItem);
            }
        }
    }

    private static JSONObject writeToJson(ActionPayload actionPayload, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // 0 doubles as "not set" and is not written.
        if (actionPayload.actionType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 30), actionPayload.actionType);
        }
        // The item list is written without checks, even when empty.
        JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 231), actionPayload.items);
        return jSONObject;
    }
}
