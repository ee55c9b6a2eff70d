// Stand-in for the runtime of the string-protection tool (not part of this source):
// it hands back the given bytes as UTF-8 text and decodes nothing.
package stringguard.runtime.codec.text.decoder;

import java.nio.charset.StandardCharsets;

public final class ByteStringDecoder {
    private ByteStringDecoder() {
    }

    public static String decode(byte[] data, int key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
