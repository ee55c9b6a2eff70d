package app.util3;

import android.util.Base64;

/** Base64 text form of bytes, as the catalog, prefs and request code store them. */
public final class Encoder {
    private Encoder() {
    }

    public static String encode(byte[] data) {
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** The bytes of the Base64 text, or an empty array when the text is not Base64. */
    public static byte[] decode(String text) {
        if (text == null) {
            return new byte[0];
        }
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }
}
