// Stands in for the Kuaishou ad SDK (not part of this source): a config value that maps names to values.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class l<T> extends ConfigItem<Map<String, T>> {
    public l(String key) {
        super(key, new HashMap<>());
    }

    @SuppressWarnings("unchecked")
    public T getValue(String name) {
        return getValue().get(name);
    }

    @Override
    public void parseJson(JSONObject json) {
        JSONObject object = json == null ? null : json.optJSONObject(getKey());
        setValue(object == null ? getDefaultValue() : read(object));
    }

    @SuppressWarnings("unchecked")
    private Map<String, T> read(JSONObject object) {
        Map<String, T> map = new HashMap<>();
        for (Iterator<String> it = object.keys(); it.hasNext(); ) {
            String name = it.next();
            map.put(name, (T) object.opt(name));
        }
        return map;
    }

    @Override
    public void saveTo(SharedPreferences.Editor editor) {
        editor.putString(getKey(), new JSONObject(getValue()).toString());
    }

    @Override
    public void loadFrom(SharedPreferences preferences) {
        String text = preferences.getString(getKey(), null);
        try {
            setValue(text == null ? getDefaultValue() : read(new JSONObject(text)));
        } catch (Exception e) {
            setValue(getDefaultValue());
        }
    }
}
