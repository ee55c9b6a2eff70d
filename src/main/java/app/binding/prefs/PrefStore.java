/*
 * Stores and reads string values by key, with a default for reads.
 */
package app.binding.prefs;

public interface PrefStore {
    void put(String key, String value);
    String getString(String key, String defValue);
}
