// Stands in for the Kuaishou ad SDK (not part of this source).
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class IntItem extends ConfigItem<Integer> {
    public IntItem(String key, int defaultValue) {
        super(key, defaultValue);
    }

    public IntItem(String key) {
        this(key, 0);
    }

    public int getIntValue() {
        return getValue();
    }

    public boolean isEnabled() {
        return getIntValue() == 1;
    }

    @Override
    public void parseJson(JSONObject json) {
        setValue(json == null ? getDefaultValue() : json.optInt(getKey(), getDefaultValue()));
    }

    @Override
    public void saveTo(SharedPreferences.Editor editor) {
        editor.putInt(getKey(), getValue());
    }

    @Override
    public void loadFrom(SharedPreferences preferences) {
        setValue(preferences.getInt(getKey(), getDefaultValue()));
    }
}
