/*
 * Declares a typed key-value store with paired get and put operations per type plus remove and
 * clear; the getters other than getBytes, getParcelable and getSerializable take a default value.
 * PreferencesDefaults holds static bridges for the scalar and string getters: each rejects a
 * non-null trailing argument with UnsupportedOperationException, swaps in the type's zero value
 * when the flags include mask 2, and then delegates to the given Preferences.
 */
package app.prefs;

import android.os.Parcelable;

import com.mv.bl.StringDecoder;

import java.io.Serializable;

import lib.util.text.codec.StringCodec;

public interface Preferences {

    boolean getBoolean(String key, boolean defValue);

    byte[] getBytes(String key);

    double getDouble(String key, double defValue);

    float getFloat(String key, float defValue);

    int getInt(String key, int defValue);

    long getLong(String key, long defValue);

    <T extends Parcelable> T getParcelable(String key, Class<T> cls);

    <T extends Serializable> T getSerializable(String key, Class<T> cls);

    String getString(String key, String defValue);

    void putBoolean(String key, boolean value);

    void putBytes(String key, byte[] value);

    void putDouble(String key, double value);

    void putFloat(String key, float value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putParcelable(String key, Parcelable value);

    void putSerializable(String key, Serializable value);

    void putString(String key, String value);

    void remove(String key);

    void clear();

    // Default-argument bridges: bit 2 of flags selects the type's default value.
    final class PreferencesDefaults {

        /**
         * Example: flags 2 or 3 turns getString(p, "k", "x", flags, null) into p.getString("k",
         * ""), while flags 0 or 1 passes "x" through unchanged; no other bit is examined.
         */
        public static String getString(Preferences preferences, String key, String defaultValue, int flags, Object unused) {
            // This check runs first, so a non-null last argument throws before the store is read
            // and before the flags are looked at.
            if (unused != null) {
                throw new UnsupportedOperationException(StringCodec.decode(new byte[]{}, 217));
            }
            if ((flags & 2) != 0) {
                defaultValue = "";
            }
            return preferences.getString(key, defaultValue);
        }

        /**
         * Same rule as getString: with mask 2 set, the caller's default is discarded and 0.0 is
         * used.
         */
        public static double getDouble(Preferences preferences, String key, double defaultValue, int flags, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException(StringDecoder.decodeString(new byte[]{}, 221));
            }
            if ((flags & 2) != 0) {
                defaultValue = 0.0;
            }
            return preferences.getDouble(key, defaultValue);
        }

        /**
         * The boolean bridge forces false, so a caller-passed true survives only when mask 2 is
         * clear.
         */
        public static boolean getBoolean(Preferences preferences, String key, boolean defaultValue, int flags, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException(StringDecoder.decodeString(new byte[]{}, 12));
            }
            if ((flags & 2) != 0) {
                defaultValue = false;
            }
            return preferences.getBoolean(key, defaultValue);
        }

        public static float getFloat(Preferences preferences, String key, float defaultValue, int flags, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException(StringCodec.decode(new byte[]{}, 19));
            }
            if ((flags & 2) != 0) {
                defaultValue = 0.0f;
            }
            return preferences.getFloat(key, defaultValue);
        }

        /**
         * For example, flags 2 with defaultValue 42L yields p.getLong(key, 0L).
         */
        public static long getLong(Preferences preferences, String key, long defaultValue, int flags, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException(StringCodec.decode(new byte[]{}, 77));
            }
            if ((flags & 2) != 0) {
                defaultValue = 0L;
            }
            return preferences.getLong(key, defaultValue);
        }

        public static int getInt(Preferences preferences, String key, int defaultValue, int flags, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException(StringCodec.decode(new byte[]{}, 108));
            }
            if ((flags & 2) != 0) {
                defaultValue = 0;
            }
            // This delegation is the only store access; the bridges add no caching or writes.
            return preferences.getInt(key, defaultValue);
        }
    }
}
