// Stands in for the Kuaishou ad SDK (not part of this source): puts values and models into JSON and reads models back.
package com.kwad.sdk.utils;

import com.kwad.sdk.core.ConfigFactory;
import com.kwad.sdk.core.JsonModel;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static void putValue(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            json.put(key, wrap(value));
        } catch (JSONException e) {
            // a NaN or infinite number has no JSON form
        }
    }

    public static void putModel(JSONObject json, String key, JsonModel model) {
        if (model != null) {
            putValue(json, key, model.toJson());
        }
    }

    public static void putJsonModel(JSONObject json, String key, JsonModel model) {
        putModel(json, key, model);
    }

    public static void a(JSONObject json, String key, JsonModel model) {
        putModel(json, key, model);
    }

    public static void append(JSONArray array, Object value) {
        if (array != null) {
            array.put(wrap(value));
        }
    }

    public static JSONArray toJsonArray(List<?> list) {
        return (JSONArray) wrap(list);
    }

    @SuppressWarnings("unchecked")
    public static <T extends JsonModel> T parse(String json, ConfigFactory factory) {
        T model = (T) factory.create();
        try {
            model.parseJson(new JSONObject(json));
        } catch (Exception e) {
            // no JSON to read: the model keeps its defaults
        }
        return model;
    }

    public static <T extends JsonModel> T fromJson(String json, ConfigFactory factory) {
        return parse(json, factory);
    }

    private static Object wrap(Object value) {
        if (value instanceof JsonModel) {
            return ((JsonModel) value).toJson();
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(wrap(item));
            }
            return array;
        }
        if (value != null && value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                array.put(wrap(Array.get(value, i)));
            }
            return array;
        }
        return value == null ? JSONObject.NULL : value;
    }
}
