package app.util3;

import android.content.Context;

/** Names the text catalog is stored under. */
public final class CacheKeys {
    private CacheKeys() {
    }

    /** The catalog is packed under the digest of the app's package name. */
    public static String readTertiaryValue(Context context) {
        return context == null ? "" : context.getPackageName();
    }
}
