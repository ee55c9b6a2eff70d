// Stand-in for the runtime of the string-protection tool (not part of this source):
// it hands back the given bytes as UTF-8 text and decodes nothing.
package sdk.common.text.codec.strings;

import java.nio.charset.StandardCharsets;

public final class StringCipher {
    private StringCipher() {
    }

    public static String decryptToString(byte[] data, int key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
