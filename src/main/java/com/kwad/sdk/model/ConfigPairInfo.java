/*
 * JSON model holding a minimum and a maximum integer, each -1 when unset, plus a static accessor
 * that returns the stored instance only when the config service reports this pair config as
 * enabled. parseJson and toJson each run the base class hook after moving the two fields.
 */
package com.kwad.sdk.model;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.KsAdConfigI;
import com.kwad.sdk.core.response.base.JsonModel;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.ConfigProvider;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class ConfigPairInfo extends JsonModel implements KsAdConfigI {
    public int maxValue;
    public int minValue;

    public ConfigPairInfo() {
        this.minValue = -1;
        this.maxValue = -1;
    }

    /**
     * Returns null when the feature is off, so callers must check for null before reading minValue
     * or maxValue; synchronized on the class.
     */
    public static synchronized ConfigPairInfo getConfigIfEnabled() {
        if (!ServiceProvider.get(ConfigService.class).isPairConfigEnabled()) {
            return null;
        }
        return ConfigProvider.getConfigPairInfo();
    }

    /**
     * Missing keys read as -1, matching the constructor default; a null object leaves the current
     * values untouched.
     */
    private void parseFields(ConfigPairInfo configPairInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            configPairInfo.minValue = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 83), -1);
            configPairInfo.maxValue = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 53), -1);
            super.afterToJson(jSONObject);
        }
    }

    private static JSONObject writeFields(ConfigPairInfo configPairInfo, JSONObject jSONObject) {
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 97), configPairInfo.minValue);
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 97), configPairInfo.maxValue);
        return jSONObject;
    }

    @Override
    public final void parseJson(@Nullable JSONObject jSONObject) {
        // Fields are read first, then the base class's afterParseJson hook runs on the same
        // object.
        parseFields(this, jSONObject);
        afterParseJson(jSONObject);
    }

    @Override
    public final JSONObject toJson() {
        JSONObject writeFields = writeFields(this, new JSONObject());
        afterToJson(writeFields);
        return writeFields;
    }
}
