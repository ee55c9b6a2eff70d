// Stands in for the Kuaishou ad SDK (not part of this source).
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class DoubleItem extends ConfigItem<Double> {
    public DoubleItem(String key, Double defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public void parseJson(JSONObject json) {
        setValue(json == null ? getDefaultValue() : json.optDouble(getKey(), getDefaultValue()));
    }

    @Override
    public void saveTo(SharedPreferences.Editor editor) {
        editor.putString(getKey(), String.valueOf(getValue()));
    }

    @Override
    public void loadFrom(SharedPreferences preferences) {
        String text = preferences.getString(getKey(), null);
        setValue(text == null ? getDefaultValue() : Double.valueOf(text));
    }
}
