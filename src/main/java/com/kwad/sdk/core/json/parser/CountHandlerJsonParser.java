/*
 * Moves a single int count between a CountHandler.HandlerParams and a JSONObject: parseJson casts
 * the model and calls readFields, and toJson calls writeFields, which adds the count only when it
 * is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.CountHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.runtime.internal.StringDecoder;

import org.json.JSONObject;

public final class CountHandlerJsonParser implements JsonConverter {
    /**
     * The cast fails with ClassCastException for any other model type.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) { readFields((CountHandler.HandlerParams) jsonModel, jSONObject); }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) { return writeFields((CountHandler.HandlerParams) jsonModel, jSONObject); }
    
    /**
     * Does nothing for a null object; otherwise optInt sets count to 0 when the key is missing or
     * not numeric.
     */
    private static void readFields(final CountHandler.HandlerParams handlerParams, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        handlerParams.count = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 6));
    }
    
    private static JSONObject writeFields(final CountHandler.HandlerParams handlerParams, final JSONObject jsonObject) {
        final JSONObject jSONObject = jsonObject;
        JSONObject putValue = jSONObject;
        // Writing targets the caller's object when one is given, so entries already in it are kept
        // and the same instance is returned.
        if (jSONObject == null) {
            putValue = new JSONObject();
        }
        // A count of 0 adds no entry, and optInt reads an absent key as 0 anyway.
        if (handlerParams.count != 0) {
            JsonUtils.putValue(putValue, StringDecoder.decode(new byte[]{}, 237), handlerParams.count);
        }
        return putValue;
    }
}
