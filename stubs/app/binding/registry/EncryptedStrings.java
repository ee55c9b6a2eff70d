// Stand-in for the byte tables of the string-protection tool (not part of this source): the encoded
// bytes were removed, so every table is empty and the decoders return empty text.
package app.binding.registry;

public final class EncryptedStrings {
    public static final byte[] bytes_8384fee = new byte[0];

    private EncryptedStrings() {
    }
}
