// Stands in for the Kuaishou ad SDK (not part of this source): one value of the SDK config, with its key and its
// default; it registers with ConfigManager, reads itself from the config JSON and keeps itself in preferences.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import com.kwad.sdk.core.config.ConfigManager;

import org.json.JSONObject;

public abstract class ConfigItem<T> {
    private final String key;
    private final T defaultValue;
    private T value;

    public ConfigItem(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
        ConfigManager.register(this);
    }

    public String getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public abstract void parseJson(JSONObject json);

    public abstract void saveTo(SharedPreferences.Editor editor);

    public abstract void loadFrom(SharedPreferences preferences);
}
