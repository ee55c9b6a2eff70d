/*
 * Copies the single status int of a StatusHandler.StatusResult between the model and a JSONObject,
 * with a cast in each interface method and private static helpers doing the work.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.callback.StatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonHelper;
import com.mv.bl.StringDecoder;

import app.codec.strings.StringCodec;

import org.json.JSONObject;

public final class StatusParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((StatusHandler.StatusResult) model, json);
    }

    @Override
    public final JSONObject buildJson(JsonModel model, JSONObject json) {
        return toJson((StatusHandler.StatusResult) model, json);
    }

    private static void parseFields(StatusHandler.StatusResult result, JSONObject json) {
        if (json == null) {
            return;
        }
        // Missing or non-numeric values become 0 through optInt.
        result.status = json.optInt(StringDecoder.decode(new byte[]{}, 195));
    }

    private static JSONObject toJson(StatusHandler.StatusResult result, JSONObject json) {
        // Null gets a new object, so the method never returns null.
        if (json == null) {
            json = new JSONObject();
        }
        // A status of 0 adds no key, so the result may be an empty object.
        if (result.status != 0) {
            JsonHelper.putValue(json, StringCodec.decode(new byte[]{}, 5), result.status);
        }
        return json;
    }
}
