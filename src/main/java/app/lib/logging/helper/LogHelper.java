package app.lib.logging.helper;

import android.util.Log;

import app.lib.text.codec.decode.StringDecoder;

/** Builds a log line from a protected prefix and a message, and writes it under the tag. */
public class LogHelper {

    public static void logMessage(byte[] prefix, int key, StringBuilder builder, String message, String tag) {
        builder.append(StringDecoder.decode(prefix, key)).append(message);
        Log.d(tag, builder.toString());
    }
}
