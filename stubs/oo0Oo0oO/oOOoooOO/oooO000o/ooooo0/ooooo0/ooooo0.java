// Stand-in for the runtime of the string-protection tool (not part of this source):
// it hands back the given bytes as UTF-8 text and decodes nothing.
package oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0;

import java.nio.charset.StandardCharsets;

public final class ooooo0 {
    private ooooo0() {
    }

    public static String ooooo0(byte[] data, int key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
