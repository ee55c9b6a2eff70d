/*
 * Maps a ThreadStrategy, made of an int strategy type, an int threshold and a long interval, to
 * and from JSON. The JsonConverter methods cast the model and delegate to static helpers. A null
 * object is ignored when reading and replaced by a new one when writing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.threads.ThreadStrategy;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import guard.strings.runtime.codec.impl.BytesDecoder;

import org.json.JSONObject;

public final class ThreadStrategyParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseThreadStrategy((ThreadStrategy) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toThreadStrategyJson((ThreadStrategy) jsonModel, jsonObject);
    }

    private static void parseThreadStrategy(ThreadStrategy threadStrategy,
                                            JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt and optLong default to 0, so absent keys reset the fields rather than keeping
        // their prior values.
        threadStrategy.strategyType = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 142));
        threadStrategy.threshold = jsonObject.optInt(BytesDecoder.decode(new byte[]{}, 96));
        threadStrategy.interval = jsonObject.optLong(BytesDecoder.decode(new byte[]{},
                86));
    }

    private static JSONObject toThreadStrategyJson(ThreadStrategy threadStrategy, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero values are omitted; for example, strategyType 2, threshold 0 and interval 500 yield
        // an object with just two keys.
        if (threadStrategy.strategyType != 0) {
            JsonUtils.putValue(json, BytesDecoder.decode(new byte[]{}, 87), threadStrategy.strategyType);
        }
        if (threadStrategy.threshold != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 51), threadStrategy.threshold);
        }
        if (threadStrategy.interval != 0) {
            JsonUtils.putValue(json, BytesDecoder.decode(new byte[]{}, 107), threadStrategy.interval);
        }
        return json;
    }
}
