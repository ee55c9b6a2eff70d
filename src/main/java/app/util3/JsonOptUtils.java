/*
 * Reads string and int values from a JSONObject, returning the caller's default when the key is
 * absent or its value cannot be read as that type.
 */
package app.util3;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json Operator
 */
public final class JsonOptUtils {

    private JsonOptUtils() {
    }


    public static String getString(JSONObject obj, String key, String defValue) {
        String value = defValue;
        if (obj.has(key)) {
            try {
                value = obj.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    public static int getInt(JSONObject obj, String key, int defValue) {
        int value = defValue;
        if (obj.has(key)) {
            try {
                // A value that cannot be read as an int throws JSONException, which is logged and
                // leaves defValue as the result.
                value = obj.getInt(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return value;
    }
}
