// Stand-in for the runtime of the string-protection tool (not part of this source):
// its helpers append the given bytes as UTF-8 text (decoding nothing) and the given value to the builder.
package oo0Oo0oO.oOOoooOO.o00O0o00.ooooo0;

import java.nio.charset.StandardCharsets;

public final class ooooo0 {
    private ooooo0() {
    }

    private static StringBuilder text(byte[] data, StringBuilder builder) {
        return builder.append(new String(data, StandardCharsets.UTF_8));
    }

    public static String oo00oo0(byte[] data, int key, StringBuilder builder) {
        return text(data, builder).toString();
    }

    public static String oOooo(byte[] data, int key, StringBuilder builder) {
        return text(data, builder).toString();
    }

    public static String o0oOoooo(byte[] data, int key, StringBuilder builder, long value) {
        return text(data, builder).append(value).toString();
    }

    public static void oO0o0O0(byte[] data, int key, StringBuilder builder, long value) {
        text(data, builder).append(value);
    }

    public static String O00O0(byte[] data, int key, StringBuilder builder, String value) {
        return text(data, builder).append(value).toString();
    }
}
