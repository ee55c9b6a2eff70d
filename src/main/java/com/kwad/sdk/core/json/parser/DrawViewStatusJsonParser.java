/*
 * Maps a DrawViewStatus to and from a JSONObject: fromJson copies an int status and a boolean
 * showing flag out of the object, and toJson writes them back, leaving out any field still at its
 * default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.draw.view.model.DrawViewStatus;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import guard.runtime.strings.codec.impl.StringCipher;

import org.json.JSONObject;

public final class DrawViewStatusJsonParser implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException if any other JsonModel is passed.
        readFields((DrawViewStatus) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((DrawViewStatus) jsonModel, jsonObject);
    }

    private static void readFields(DrawViewStatus viewStatus, JSONObject jsonObject) {
        // A null object leaves every field of the model as it was.
        if (jsonObject == null) {
            return;
        }
        viewStatus.status = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 113));
        viewStatus.showing = jsonObject.optBoolean(StringCipher.decodeString(new byte[]{}, 5));
    }

    private static JSONObject writeFields(DrawViewStatus viewStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero status and false showing are skipped, so reading the output back with optInt and
        // optBoolean gives the same values.
        if (viewStatus.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 16), viewStatus.status);
        }
        if (viewStatus.showing) {
            JsonUtils.putValue(jsonObject, StringCipher.decodeString(new byte[]{}, 146), viewStatus.showing);
        }
        return jsonObject;
    }
}
