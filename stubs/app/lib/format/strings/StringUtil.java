// Stand-in for the runtime of the string-protection tool (not part of this source): its string-building
// helper appends the given bytes as UTF-8 text (decoding nothing) to the builder and returns the result.
package app.lib.format.strings;

import java.nio.charset.StandardCharsets;

public final class StringUtil {
    private StringUtil() {
    }

    public static String build(byte[] data, int key, StringBuilder builder) {
        return builder.append(new String(data, StandardCharsets.UTF_8)).toString();
    }
}
