/*
 * Moves the four int settings of a StreamRequest.StreamConfig, namely streamType, sourceType,
 * showType and loadType, between the model and a JSONObject. Parsing reads each with optInt, so
 * missing or non-numeric keys give 0. Building writes each under a decoded key only when it is
 * non-zero, and returns the caller's object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.request.model.StreamRequest;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonHelper;
import com.mv.bl.StringDecoder;

import app.codec.strings.StringCodec;

import org.json.JSONObject;

public final class StreamConfigParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast fails with ClassCastException for any other model type.
        parseFields((StreamRequest.StreamConfig) model, json);
    }

    @Override
    public final JSONObject buildJson(JsonModel model, JSONObject json) {
        return toJson((StreamRequest.StreamConfig) model, json);
    }

    private static void parseFields(StreamRequest.StreamConfig config, JSONObject json) {
        // A null object leaves the config as it was instead of zeroing the four fields.
        if (json == null) {
            return;
        }
        config.streamType = json.optInt(StringCodec.decode(new byte[]{}, 194));
        config.sourceType = json.optInt(StringCodec.decode(new byte[]{}, 182));
        config.showType = json.optInt(StringCodec.decode(new byte[]{}, 37));
        config.loadType = json.optInt(StringCodec.decode(new byte[]{}, 31));
    }

    private static JSONObject toJson(StreamRequest.StreamConfig config, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero means unset; a config with only showType set to 2 builds an object holding one key.
        if (config.streamType != 0) {
            JsonHelper.putValue(json, StringCodec.decode(new byte[]{}, 252), config.streamType);
        }
        if (config.sourceType != 0) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 28), config.sourceType);
        }
        if (config.showType != 0) {
            JsonHelper.putValue(json, StringCodec.decode(new byte[]{}, 163), config.showType);
        }
        if (config.loadType != 0) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 48), config.loadType);
        }
        return json;
    }
}
