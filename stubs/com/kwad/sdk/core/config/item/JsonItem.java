// Stands in for the Kuaishou ad SDK (not part of this source).
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class JsonItem extends ConfigItem<JSONObject> {
    public JsonItem(String key) {
        super(key, null);
    }

    @Override
    public void parseJson(JSONObject json) {
        setValue(json == null ? null : json.optJSONObject(getKey()));
    }

    @Override
    public void saveTo(SharedPreferences.Editor editor) {
        if (getValue() != null) {
            editor.putString(getKey(), getValue().toString());
        }
    }

    @Override
    public void loadFrom(SharedPreferences preferences) {
        String text = preferences.getString(getKey(), null);
        try {
            setValue(text == null ? null : new JSONObject(text));
        } catch (Exception e) {
            setValue(null);
        }
    }
}
