// Stands in for the Kuaishou ad SDK (not part of this source).
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class BooleanItem extends ConfigItem<Boolean> {
    public BooleanItem(String key, boolean defaultValue) {
        super(key, defaultValue);
    }

    public BooleanItem(String key) {
        this(key, false);
    }

    public boolean getBooleanValue() {
        return getValue();
    }

    @Override
    public void parseJson(JSONObject json) {
        setValue(json == null ? getDefaultValue() : json.optBoolean(getKey(), getDefaultValue()));
    }

    @Override
    public void saveTo(SharedPreferences.Editor editor) {
        editor.putBoolean(getKey(), getValue());
    }

    @Override
    public void loadFrom(SharedPreferences preferences) {
        setValue(preferences.getBoolean(getKey(), getDefaultValue()));
    }
}
