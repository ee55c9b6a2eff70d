/*
 * Renders a byte array, or a slice of one, as lowercase hexadecimal text with two characters per
 * byte. PayloadCodec uses it to turn random bytes into key and IV strings.
 */
package com.bytedance.sdk.openadsdk.api.plugin.crypto;

import com.mv.bl.StringDecoder;

public class HexUtils {

    private static final char[] hexDigits = {
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    public static String toHex(final byte[] bytes) {
        if (bytes == null)
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, 175));

        return toHex(bytes, 0, bytes.length);
    }

    public static String toHex(final byte[] bytes, int offset, int len) {
        if (bytes == null)
            throw new NullPointerException(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 189));
        // A slice that starts before the array or runs past its end is rejected before any output
        // is allocated.
        if (offset < 0 || offset + len > bytes.length)
            throw new IndexOutOfBoundsException();

        char[] chars = new char[len * 2];
        int nChars = 0;
        for (int i = 0; i < len; i++) {
            // Masking with 0xFF undoes sign extension. For example, byte -85 becomes 171, whose
            // high nibble 10 maps to 'a' and low nibble 11 maps to 'b', giving "ab".
            int b = bytes[i + offset] & 0xFF;
            chars[nChars++] = hexDigits[b >> 4];
            chars[nChars++] = hexDigits[b & 0xF];
        }
        return new String(chars, 0, nChars);
    }
}
