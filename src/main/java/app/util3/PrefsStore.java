/*
 * Static wrapper around one SharedPreferences file held in a static field. It stores typed values
 * under keys built from a prefix and a name, and stores maps as JSON text and string sets under
 * raw keys. init must run before any method that touches preferences, since those would otherwise
 * throw NullPointerException on the null field. Typed saves and remove use commit, while clearAll,
 * saveMap and saveStringSet use apply.
 */
package app.util3;

import android.content.Context;
import android.content.SharedPreferences;

import com.mv.bl.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class PrefsStore {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        // Only the first call opens the file, and later calls keep the existing instance even when
        // given another context.
        if (prefs == null) {
            prefs = context.getSharedPreferences(StringDecoder.decodeString(new byte[]{}, 61), 0);
        }
    }

    // Stored keys are the prefix directly followed by the name.
    private static String buildKey(String prefix, String name) {
        // Plain concatenation means ("ab", "c") and ("a", "bc") both map to the key "abc".
        return prefix + name;
    }

    public static void clearAll() {
        prefs.edit().clear().apply();
    }

    /**
     * Converts a flat JSON object to a string map. Malformed JSON is printed and gives an empty
     * map, and a failure partway through keeps the entries read so far.
     */
    public static HashMap<String, String> parseJsonMap(String json) {
        HashMap<String, String> map = new HashMap();

        try {
            JSONObject object = new JSONObject(json);

            Object key;
            String keyName;
            // The put sits in the loop's update clause, so it runs after the body has read each
            // key.
            for (Iterator iterator = object.keys(); iterator.hasNext(); map.put(keyName, object.getString(keyName).toString())) {
                key = iterator.next();
                keyName = (String) key;
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        return map;
    }

    // Returns null when nothing is stored under the key.
    public static HashMap<String, HashMap<String, String>> loadNestedMap(String key) {

        // The stored text must be a JSON object whose values are JSON object text, and
        // parseJsonMap turns each value into an inner map.
        String stored = prefs.getString(key, "");
        if (stored.length() > 0) {
            HashMap result = new HashMap<String, HashMap<String, String>>();
            try {
                JSONObject object = new JSONObject(stored);
                Iterator iterator = object.keys();
                while (iterator.hasNext()) {
                    String name = (String) iterator.next();
                    result.put(name, PrefsStore.parseJsonMap(object.getString(name).toString()));
                }

                return result;
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // After a parse error the entries built so far are returned, so corrupt text gives a
            // possibly empty map rather than null.
            return result;
        } else {
            return null;
        }
    }


    public static void remove(String prefix, String name) {
        // commit writes synchronously, so the save methods block until the value is stored.
        PrefsStore.prefs.edit().remove(PrefsStore.buildKey(prefix, name)).commit();
    }

    public static void saveBoolean(String prefix, String name, boolean v) {
        PrefsStore.prefs.edit().putBoolean(PrefsStore.buildKey(prefix, name), v).commit();
    }

    public static void saveInt(String prefix, String name, int v) {
        PrefsStore.prefs.edit().putInt(PrefsStore.buildKey(prefix, name), v).commit();
    }

    public static void saveLong(String prefix, String name, long v) {
        PrefsStore.prefs.edit().putLong(PrefsStore.buildKey(prefix, name), v).commit();
    }

    public static void saveFloat(String prefix, String name, float v) {
        PrefsStore.prefs.edit().putFloat(PrefsStore.buildKey(prefix, name), v).commit();
    }

    public static void saveString(String prefix, String name, String value) {
        PrefsStore.prefs.edit().putString(PrefsStore.buildKey(prefix, name), value).commit();
    }


    public static boolean loadBoolean(String prefix, String name, boolean v) {
        // The load methods return the given default when the built key is absent.
        return PrefsStore.prefs.getBoolean(PrefsStore.buildKey(prefix, name), v);
    }

    public static int loadInt(String prefix, String name, int v) {
        return PrefsStore.prefs.getInt(PrefsStore.buildKey(prefix, name), v);
    }

    public static long loadLong(String prefix, String name, long v) {
        return PrefsStore.prefs.getLong(PrefsStore.buildKey(prefix, name), v);
    }

    public static float loadFloat(String prefix, String name, float v) {
        return PrefsStore.prefs.getFloat(PrefsStore.buildKey(prefix, name), v);
    }

    public static String loadString(String prefix, String name, String defValue) {
        return PrefsStore.prefs.getString(PrefsStore.buildKey(prefix, name), defValue);
    }


    public static <K, V> void saveMap(String key, Map<K, V> data) {
        SharedPreferences.Editor editor = PrefsStore.prefs.edit();
        try {
            // The map is stored under the raw key with no prefix. If JSON conversion throws, the
            // error is printed and apply still runs with no change.
            editor.putString(key, new JSONObject(data).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();

    }

    public static boolean hasKey(String prefix, String name) {
        return PrefsStore.prefs.contains(PrefsStore.buildKey(prefix, name));
    }

    public static void saveStringSet(String key, Set<String> keys) {
        PrefsStore.prefs.edit().putStringSet(key, keys).apply();
    }

    public static Set<String> loadStringSet(String key, Set<String> defValues) {
        // Under the SharedPreferences contract, the returned set must not be modified.
        return PrefsStore.prefs.getStringSet(key, defValues);
    }

}
