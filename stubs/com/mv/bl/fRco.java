// Stand-in for the runtime of the string-protection tool (not part of this source):
// it hands back the given bytes as UTF-8 text and decodes nothing.
package com.mv.bl;

import java.nio.charset.StandardCharsets;

public final class fRco {
    private fRco() {
    }

    public static String IiILlLi1liL(byte[] data, int key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
