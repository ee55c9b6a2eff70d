package app.debug.tools;

import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * Debug aid: writes the app's databases (name, path, size) to the log.
 */
public final class DebugDb {
    private static final String TAG = "DebugDb";

    private DebugDb() {
    }

    public static void openDB(Context context) {
        for (String name : context.databaseList()) {
            File file = context.getDatabasePath(name);
            Log.d(TAG, name + " " + file.getAbsolutePath() + " " + file.length());
        }
    }
}
