// Stand-in for the runtime of the string-protection tool (not part of this source):
// it hands the given text back unchanged and decodes nothing.
package com.stringcodec;

public final class StringConverter {
    private StringConverter() {
    }

    public static String transform(String value, String key) {
        return value;
    }
}
