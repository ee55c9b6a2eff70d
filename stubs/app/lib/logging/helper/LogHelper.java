// Stand-in for the runtime of the string-protection tool (not part of this source): its log helper appends
// the given bytes as UTF-8 text (decoding nothing) and the message to the builder and logs the result.
package app.lib.logging.helper;

import android.util.Log;

import java.nio.charset.StandardCharsets;

public final class LogHelper {
    private LogHelper() {
    }

    public static int logMessage(byte[] data, int key, StringBuilder builder, String message, String tag) {
        return Log.d(tag, builder.append(new String(data, StandardCharsets.UTF_8)).append(message).toString());
    }
}
