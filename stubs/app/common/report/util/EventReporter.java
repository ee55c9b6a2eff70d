// Stand-in for the runtime of the string-protection tool (not part of this source): its logging helper
// logs the given bytes as UTF-8 text (decoding nothing) followed by the message.
package app.common.report.util;

import android.util.Log;

import java.nio.charset.StandardCharsets;

public final class EventReporter {
    private EventReporter() {
    }

    public static int report(byte[] data, int key, String tag, String message) {
        return Log.d(tag, new String(data, StandardCharsets.UTF_8) + message);
    }
}
