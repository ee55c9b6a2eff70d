// Stand-in for the byte tables of the string-protection tool (not part of this source): the encoded
// bytes were removed, so every table is empty and the decoders return empty text.
package app.display.insets;

public final class EncryptedStrings {
    public static final byte[] bytes_ef4e0ce = new byte[0];

    public static final byte[] bytes_c412ea5 = new byte[0];

    public static final byte[] bytes_18bbe970 = new byte[0];

    public static final byte[] bytes_ce1ed42 = new byte[0];

    private EncryptedStrings() {
    }
}
