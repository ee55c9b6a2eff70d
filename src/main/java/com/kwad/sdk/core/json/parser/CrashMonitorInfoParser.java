/*
 * Converts a MonitorConfig to and from JSON through its one nested rules object. Parsing builds a
 * new MonitorRules and has it read its own sub-object, while writing embeds that rules object
 * under a key. Both interface methods cast the passed model, so any JsonModel other than a
 * MonitorConfig throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.crash.online.monitor.config.MonitorRules;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.runtime.text.TextDecoder;

import org.json.JSONObject;

public final class CrashMonitorInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((MonitorConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((MonitorConfig) jsonModel, jSONObject);
    }

    private static void parseFields(MonitorConfig monitorConfig, JSONObject jSONObject) {
        if (jSONObject != null) {
            // A null input leaves monitorRules as it was. Otherwise it is always replaced by a new
            // object, even when optJSONObject returns null because the key is missing or its value
            // is not an object.
            MonitorRules monitorRules = new MonitorRules();
            monitorConfig.monitorRules = monitorRules;
            monitorRules.parseJson(jSONObject.optJSONObject(TextDecoder.decodeString(new byte[0], 240)));
        }
    }

    private static JSONObject writeFields(MonitorConfig monitorConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putJsonModel(jSONObject, TextDecoder.decodeString(new byte[0], 75), monitorConfig.monitorRules);
        return jSONObject;
    }
}
