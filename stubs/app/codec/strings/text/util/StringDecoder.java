// Stand-in for the runtime of the string-protection tool (not part of this source):
// it hands back the given bytes as UTF-8 text and decodes nothing.
package app.codec.strings.text.util;

import java.nio.charset.StandardCharsets;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] data, int key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String decodeString(byte[] data, int key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
