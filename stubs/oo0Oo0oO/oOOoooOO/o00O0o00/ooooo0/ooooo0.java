// Stand-in for the runtime of the string-protection tool (not part of this source): its string-building
// helpers append the given bytes as UTF-8 text (decoding nothing) and the given value to the builder.
package oo0Oo0oO.oOOoooOO.o00O0o00.ooooo0;

import android.util.Log;

import java.nio.charset.StandardCharsets;

public final class ooooo0 {
    private ooooo0() {
    }

    private static String text(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String oo00oo0(byte[] data, int key, StringBuilder builder) {
        return builder.append(text(data)).toString();
    }

    public static String oOooo(byte[] data, int key, StringBuilder builder) {
        return builder.append(text(data)).toString();
    }

    public static String o0oOoooo(byte[] data, int key, StringBuilder builder, long value) {
        return builder.append(text(data)).append(value).toString();
    }

    public static StringBuilder oO0o0O0(byte[] data, int key, StringBuilder builder, long value) {
        return builder.append(text(data)).append(value);
    }

    public static String O00O0(byte[] data, int key, StringBuilder builder, String value) {
        return builder.append(text(data)).append(value).toString();
    }

    public static StringBuilder oOOOoOoO(byte[] data, int key, StringBuilder builder, String value) {
        return builder.append(text(data)).append(value);
    }

    public static StringBuilder o00o0oO(byte[] data, int key, StringBuilder builder, String value) {
        return builder.append(text(data)).append(value);
    }

    public static int oOOo0OO0(byte[] data, int key, String tag, String message) {
        return Log.d(tag, text(data) + message);
    }
}
