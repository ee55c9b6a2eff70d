/*
 * Builds Java values from a JSON-mapped description by reflection. A BindingHolder carries a
 * BindingGroup whose entries each resolve to one value, and collectValues gathers those values in
 * entry order. BindingEntry.getValue picks between two paths. One instantiates className and fills
 * its fields recursively from child entries. The other parses raw strings into boxed scalars or
 * lists. Resolving mutates entries: each child's target is set to the new parent instance, and a
 * list entry's values field is replaced on every call. isBlank tests the holder tree recursively.
 */
package com.kwad.sdk.binding;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.model.JsonModel;
import com.kwad.sdk.utils.ReflectionUtils;
import com.mv.bl.TextCipher;

import app.codec.strings.text.runtime.StringDecoder;
import app.logging.facade.LogManager;

import java.util.ArrayList;
import java.util.List;

@KsJson
public class BindingHolder extends JsonModel {
    public static final String TAG = StringDecoder.decode(new byte[]{}, 214) + BindingHolder.class.getSimpleName();

    public String keyName;

    public Object value;

    public String typeName;

    @NonNull
    public String label;

    public boolean forced;

    public BindingGroup group;

    public BindingHolder child;

    /**
     * The forced flag is not checked, so a holder with only forced set still counts as blank.
     */
    public final boolean isBlank() {
        return value == null
                && TextUtils.isEmpty(keyName)
                && TextUtils.isEmpty(typeName)
                && TextUtils.isEmpty(label)
                && (group == null || group.isBlank())
                && (child == null || child.isBlank());
    }

    @KsJson
    public static class BindingGroup extends JsonModel {
        public String name;

        public List<BindingEntry> entries;

        public Object[] values;

        public boolean flagged;

        /**
         * The flagged field is ignored, and values must be null: an empty array is not blank.
         */
        public final boolean isBlank() {
            return TextUtils.isEmpty(name) && (entries == null || entries.isEmpty()) && values == null;
        }

        /**
         * Returns null for null or empty entries, otherwise an array of the same length and order,
         * with null wherever an entry failed to resolve; the values field is left untouched.
         */
        public final Object[] collectValues() {
            if (entries == null || entries.isEmpty()) {
                return (null);
            }
            Object[] collectedValues = new Object[entries.size()];
            for (int i = 0; i < entries.size(); i++) {
                BindingEntry entry = entries.get(i);
                collectedValues[i] = entry.getValue();
            }
            return (collectedValues);
        }
    }

    @KsJson
    public static class BindingEntry extends JsonModel {
        public String className;
        public String fieldName;
        public Object target;

        public String rawValue;
        public String valueType;

        public String elementType;
        public List<String> rawValues;
        public List<Object> values;

        public List<BindingEntry> children = new ArrayList<>();

        /**
         * Both type fields empty means an object built by reflection; for example a valueType of
         * "java.lang.Integer" with no elementType goes to resolveList and then to a single
         * parseValue.
         */
        public final Object getValue() {
            if (TextUtils.isEmpty(valueType) && TextUtils.isEmpty(elementType)) {
                return (resolveObject());
            } else {
                return (resolveList());
            }
        }

        // Instantiates className and assigns each child entry's value to its field on the new instance.
        private Object resolveObject() {
            Object result = null;
            try {
                // Without a class name nothing can be instantiated, so a warning is logged and
                // null is returned.
                if (TextUtils.isEmpty(className)) {
                    Log2.w(TAG, TextCipher.decode(new byte[]{}, 25));
                    return (null);
                }
                result = ReflectionUtils.createInstance(className);
                Log2.d(TAG, StringDecoder.decode(new byte[]{}, 6) + className + StringDecoder.decode(new byte[]{}, 58) + result);
                if (children != null && !children.isEmpty()) {
                    for (BindingEntry child : children) {
                        // The target is set before resolving so that setFieldValue writes onto
                        // this new instance; re-resolving the parent overwrites it.
                        child.target = result;
                        Log2.d(TAG, TextCipher.decode(new byte[]{}, 213) + child.target);
                        // The per-child catch keeps one bad field from stopping the rest, so the
                        // instance comes back partly filled.
                        try {
                            Object value = child.getValue();
                            ReflectionUtils.setFieldValue(child.target, child.fieldName, value);
                        } catch (Exception e) {
                            Log2.d(TAG, LogManager.getStackTraceString(e));
                        }
                    }
                }
            } catch (Exception e) {
                // If createInstance throws, result stays null and null is returned after logging.
                Log2.d(TAG, LogManager.getStackTraceString(e));
            }
            Log2.d(TAG, StringDecoder.decode(new byte[]{}, 40) + result);
            return (result);
        }

        /**
         * Without an elementType this yields one scalar. Otherwise rawValues must be non-null, and
         * each string is parsed with elementType, with nulls dropped: ["1","x","3"] as Integer
         * gives [1, 3].
         */
        private Object resolveList() {
            if (TextUtils.isEmpty(elementType)) {
                return (parseValue(valueType, rawValue));
            }
            values = new ArrayList<>();
            for (String str : rawValues) {
                Object value = parseValue(elementType, str);
                if (value != null) {
                    values.add(value);
                }
            }
            return (values);
        }

        // Converts raw to the boxed type named by type; unsupported types and parse errors give null.
        private static Object parseValue(String type, String raw) {
            Object value = null;
            Class<?> clazz;
            try {
                // The type needs a fully qualified name; an unknown name throws here and is caught
                // below. Boolean.parseBoolean never throws and gives false for anything but "true"
                // in any case.
                clazz = Class.forName(type);
                if (clazz == String.class) {
                    value = raw;
                } else if (clazz == Integer.class) {
                    value = Integer.parseInt(raw);
                } else if (clazz == Long.class) {
                    value = Long.parseLong(raw);
                } else if (clazz == Float.class) {
                    value = Float.parseFloat(raw);
                } else if (clazz == Boolean.class) {
                    value = Boolean.parseBoolean(raw);
                } else if (clazz == Double.class) {
                    value = Double.parseDouble(raw);
                }
            } catch (Exception e) {
                Log2.w(TAG, LogManager.getStackTraceString(e));
            }
            return (value);
        }
    }
}
