/*
 * Converts a ThreadConfig to and from JSON. The config describes a thread pool by name, core and
 * maximum sizes, queue size, priority and keep-alive time, plus timeout, interval, delay, sample
 * count and max count. Both directions go through the JsonConverter methods, which cast the model
 * and call a static helper. Parsing sets every field, using 0 or an empty string for anything
 * missing. Writing emits only non-zero numbers and a non-empty name.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.threads.ThreadConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import guard.strings.runtime.codec.impl.BytesDecoder;

import org.json.JSONObject;

public final class ThreadConfigParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseThreadConfig((ThreadConfig) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toThreadConfigJson((ThreadConfig) jsonModel, jsonObject);
    }

    private static void parseThreadConfig(ThreadConfig config,
                                          JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A JSON null name becomes empty, which matches the empty-string test used when writing.
        config.poolName = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 219));
        if (JSONObject.NULL.toString().equals(config.poolName)) {
            config.poolName = "";
        }
        // Int fields use optInt and time fields use optLong; each falls back to 0, so a missing
        // corePoolSize and an explicit 0 are the same after parsing.
        config.corePoolSize = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 1));
        config.maxPoolSize = jsonObject.optInt(BytesDecoder.decode(new byte[]{}, 120));
        config.queueSize = jsonObject.optInt(BytesDecoder.decode(new byte[]{}, 235));
        config.priority = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 200));
        config.keepAliveTime = jsonObject.optLong(StringDecoder.decodeString(new byte[]{}, 46));
        config.timeout = jsonObject.optLong(BytesDecoder.decode(new byte[]{}, 193));
        config.interval = jsonObject.optLong(BytesDecoder.decode(new byte[]{}, 85));
        config.sampleCount = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 112));
        config.delay = jsonObject.optLong(StringDecoder.decodeString(new byte[]{}, 66));
        config.maxCount = jsonObject.optInt(BytesDecoder.decode(new byte[]{},
                220));
    }

    private static JSONObject toThreadConfigJson(ThreadConfig config, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each field is written only when set, so a config left entirely at defaults yields an
        // empty new object, or leaves a passed-in object unchanged.
        if (config.poolName != null && !config.poolName.equals("")) {
            JsonUtils.putValue(json, BytesDecoder.decode(new byte[]{}, 82), config.poolName);
        }
        // Because zero means unset, a value deliberately set to 0, such as a priority of 0, is
        // dropped rather than written.
        if (config.corePoolSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 39), config.corePoolSize);
        }
        if (config.maxPoolSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 181), config.maxPoolSize);
        }
        if (config.queueSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 58), config.queueSize);
        }
        if (config.priority != 0) {
            JsonUtils.putValue(json, BytesDecoder.decode(new byte[]{}, 77), config.priority);
        }
        if (config.keepAliveTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 222), config.keepAliveTime);
        }
        if (config.timeout != 0) {
            JsonUtils.putValue(json, BytesDecoder.decode(new byte[]{}, 169), config.timeout);
        }
        if (config.interval != 0) {
            JsonUtils.putValue(json, BytesDecoder.decode(new byte[]{}, 36), config.interval);
        }
        if (config.sampleCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 204), config.sampleCount);
        }
        if (config.delay != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 148), config.delay);
        }
        if (config.maxCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 138), config.maxCount);
        }
        return json;
    }
}
