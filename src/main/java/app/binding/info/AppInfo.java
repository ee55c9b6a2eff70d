/*
 * Holds one shared instance and a name string set once in the static initializer. Of the three
 * decoder calls, only the middle result is kept.
 */
package app.binding.info;

import com.mv.bl.StringDecoder;

import app.security.text.codec.impl.TextDecoder;

public final class AppInfo {
    public static final AppInfo INSTANCE = new AppInfo();
    public static final String name;

    static {
        TextDecoder.decodeString(new byte[]{}, 60);
        name = TextDecoder.decodeString(new byte[]{}, 116);
        StringDecoder.decodeString(new byte[]{}, 182);
    }

    /**
     * Returns the static field, so every instance gives the same value.
     */
    public final String getName() {
        return name;
    }
}
