// Stands in for the Kuaishou ad SDK (not part of this source): PrefsStore under its shrunk name.
package com.kwad.sdk.utils;

public class af extends PrefsStore {
    public static int c(String name, String key, int defValue) {
        return getInt(name, key, defValue);
    }

    public static void b(String name, String key, int value) {
        putInt(name, key, value);
    }
}
