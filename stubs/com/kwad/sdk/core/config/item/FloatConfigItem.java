// Stands in for the Kuaishou ad SDK (not part of this source).
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class FloatConfigItem extends ConfigItem<Float> {
    public FloatConfigItem(String key, float defaultValue) {
        super(key, defaultValue);
    }

    public Float getFloatValue() {
        return getValue();
    }

    @Override
    public void parseJson(JSONObject json) {
        setValue(json == null ? getDefaultValue() : (float) json.optDouble(getKey(), getDefaultValue()));
    }

    @Override
    public void saveTo(SharedPreferences.Editor editor) {
        editor.putFloat(getKey(), getValue());
    }

    @Override
    public void loadFrom(SharedPreferences preferences) {
        setValue(preferences.getFloat(getKey(), getDefaultValue()));
    }
}
