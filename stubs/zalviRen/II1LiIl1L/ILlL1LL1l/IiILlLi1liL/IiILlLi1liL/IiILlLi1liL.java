// Stand-in for the runtime of the string-protection tool (not part of this source):
// it hands back the given bytes as UTF-8 text and decodes nothing.
package zalviRen.II1LiIl1L.ILlL1LL1l.IiILlLi1liL.IiILlLi1liL;

import java.nio.charset.StandardCharsets;

public final class IiILlLi1liL {
    private IiILlLi1liL() {
    }

    public static String IiILlLi1liL(byte[] data, int key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
