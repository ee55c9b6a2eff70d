// Stand-in for the runtime of the string-protection tool (not part of this source): its string-building
// and logging helpers use the given bytes as UTF-8 text (decoding nothing) followed by the given value.
package app.common.util.strings;

import android.util.Log;

import java.nio.charset.StandardCharsets;

public final class StringUtil {
    private StringUtil() {
    }

    private static String text(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static int logMessage(byte[] data, int key, String tag, String message) {
        return Log.d(tag, text(data) + message);
    }

    public static StringBuilder appendToBuilder(byte[] data, int key, StringBuilder builder, String value) {
        return builder.append(text(data)).append(value);
    }

    public static String buildString(byte[] data, int key, StringBuilder builder, String value) {
        return builder.append(text(data)).append(value).toString();
    }
}
