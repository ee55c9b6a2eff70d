// Stands in for the Kuaishou ad SDK (not part of this source): a config value that is a list of strings.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class s extends ConfigItem<List<String>> {
    public s(String key, ArrayList<String> defaultValue) {
        super(key, defaultValue);
    }

    public List<String> getListValue() {
        return getValue();
    }

    @Override
    public void parseJson(JSONObject json) {
        JSONArray array = json == null ? null : json.optJSONArray(getKey());
        setValue(array == null ? getDefaultValue() : read(array));
    }

    private static List<String> read(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    @Override
    public void saveTo(SharedPreferences.Editor editor) {
        editor.putString(getKey(), new JSONArray(getValue()).toString());
    }

    @Override
    public void loadFrom(SharedPreferences preferences) {
        String text = preferences.getString(getKey(), null);
        try {
            setValue(text == null ? getDefaultValue() : read(new JSONArray(text)));
        } catch (Exception e) {
            setValue(getDefaultValue());
        }
    }
}
