// Stands in for the Kuaishou ad SDK (not part of this source).
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class LongItem extends ConfigItem<Long> {
    public LongItem(String key, long defaultValue) {
        super(key, defaultValue);
    }

    public LongItem(String key) {
        this(key, 0L);
    }

    public long getLongValue() {
        return getValue();
    }

    @Override
    public void parseJson(JSONObject json) {
        setValue(json == null ? getDefaultValue() : json.optLong(getKey(), getDefaultValue()));
    }

    @Override
    public void saveTo(SharedPreferences.Editor editor) {
        editor.putLong(getKey(), getValue());
    }

    @Override
    public void loadFrom(SharedPreferences preferences) {
        setValue(preferences.getLong(getKey(), getDefaultValue()));
    }
}
