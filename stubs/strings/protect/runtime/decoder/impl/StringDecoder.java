// Stand-in for the runtime of the string-protection tool (not part of this source):
// it hands back the given bytes as UTF-8 text and decodes nothing.
package strings.protect.runtime.decoder.impl;

import java.nio.charset.StandardCharsets;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decodeString(byte[] data, int key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
