// Stands in for the Kuaishou ad SDK (not part of this source).
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class StringItem extends ConfigItem<String> {
    public StringItem(String key, String defaultValue) {
        super(key, defaultValue);
    }

    public StringItem(String key) {
        this(key, "");
    }

    @Override
    public void parseJson(JSONObject json) {
        setValue(json == null ? getDefaultValue() : json.optString(getKey(), getDefaultValue()));
    }

    @Override
    public void saveTo(SharedPreferences.Editor editor) {
        editor.putString(getKey(), getValue());
    }

    @Override
    public void loadFrom(SharedPreferences preferences) {
        setValue(preferences.getString(getKey(), getDefaultValue()));
    }
}
