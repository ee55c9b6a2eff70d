/*
 * Digests strings with MessageDigest and renders the digest as hex text in two ways. hash maps
 * each byte's high and low nibbles through the NIBBLE_SYMBOLS table via encodeBytes and
 * encodeByte, while digestToHex formats each byte with Integer.toHexString. Both digest the
 * string's platform-default-charset bytes; on failure hash returns its input text or null, and
 * digestToHex returns "".
 */
package app.util3;

import app.codec.text.strings.decode.StringDecoder;

import com.mv.bl.TextDecoder;

import java.security.MessageDigest;

/**
 * 根据字节数组转换成十六进制字符串
 */
public final class HexDigests {

    private static final int BYTE_MASK = 255;
    private static final int HIGH_BITS_MASK = -256;
    private static final int HEX_PAD_OFFSET = 6;

    /**
     * Sixteen entries indexed by nibble value 0 to 15; encodeByte reads two per byte.
     */
    private static final String[] NIBBLE_SYMBOLS = {StringDecoder.decodeString(new byte[]{}, 244), StringDecoder.decodeString(new byte[]{}, 184), TextDecoder.decode(new byte[]{}, 49), StringDecoder.decodeString(new byte[]{}, 154),
            TextDecoder.decode(new byte[]{}, 75), StringDecoder.decodeString(new byte[]{}, 115), TextDecoder.decode(new byte[]{}, 66),
            StringDecoder.decodeString(new byte[]{}, 175), TextDecoder.decode(new byte[]{}, 247), TextDecoder.decode(new byte[]{}, 181), StringDecoder.decodeString(new byte[]{}, 122), StringDecoder.decodeString(new byte[]{}, 88)
            , StringDecoder.decodeString(new byte[]{}, 21), StringDecoder.decodeString(new byte[]{}, 85), StringDecoder.decodeString(new byte[]{}, 149), TextDecoder.decode(new byte[]{}, 95)};

    private HexDigests() {
    }

    /**
     * Emits two table symbols per digest byte in order; an empty array gives "".
     */
    private static String encodeBytes(byte[] bytes) {

        StringBuffer buf = new StringBuffer();

        for (int i = 0; i < bytes.length; i++) {

            buf.append(encodeByte(bytes[i]));

        }

        return buf.toString();

    }

    public static String hash(String input) {

        String res = null;

        try {

            // If the digest step then throws, this copy of the input is what gets returned; a null
            // input throws here and the method returns null.
            res = new String(input);

            MessageDigest algorithm = MessageDigest.getInstance(TextDecoder.decode(new byte[]{}, 192));

            res = encodeBytes(algorithm.digest(res.getBytes()));

        } catch (Exception e) {

        }

        return res;

    }

    private static String encodeByte(byte b) {

        int n = b;

        // Example: byte -1 becomes 255, so d1 = 15 and d2 = 15 and the last table entry is used
        // twice.
        if (n < 0) n = b + 0x100;

        int d1 = n / 0x10;

        int d2 = n % 0x10;

        return NIBBLE_SYMBOLS[d1] + NIBBLE_SYMBOLS[d2];

    }

    public static String digestToHex(String value) {
        try {
            // Digests the default-charset bytes with the algorithm name decoded here; any
            // exception returns "".
            byte[] digest = MessageDigest.getInstance(TextDecoder.decode(new byte[]{7, 67, 116}, 61)).digest(value.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Example b = 0x0A: 10 | 0xFFFFFF00 = 0xFFFFFF0A, toHexString gives "ffffff0a" and
                // substring(6) gives "0a"; forcing eight digits guarantees exactly two per byte
                // with a leading zero.
                sb.append(Integer.toHexString(b & 0xFF | 0xFFFFFF00).substring(6));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
