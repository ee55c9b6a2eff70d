/*
 * Wraps a text or JSON payload in a self-describing envelope. A fresh random key and IV are
 * generated, and the key's halves are swapped to get the cipher key. The result joins the
 * character "3", the unswapped 32-character key, the 16-character IV and the Base64 ciphertext.
 * decrypt reverses this by slicing those fixed widths back out, so both directions depend on
 * generateKey, generateIv and rotateHalves keeping their lengths.
 */
package com.bytedance.sdk.openadsdk.api.plugin.crypto;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.JProtect;
import com.mv.bl.StringDecoder;

import java.security.SecureRandom;

import org.json.JSONObject;

public class PayloadCodec {

    /**
     * payload build
     * "3" + key + ivHex + encryptData
     *
     * @param originPayload origin
     * @return encrypt payload
     */
    @JProtect
    public static String encrypt(String originPayload) {
        // Null or empty input is passed back unchanged, not wrapped.
        if (TextUtils.isEmpty(originPayload)) {
            return originPayload;
        }
        String key = generateKey();
        String finalKey = rotateHalves(key, 32);
        String ivHex = generateIv();
        String encryptedPayload = null;
        if (finalKey != null && ivHex != null) {
            encryptedPayload = AesCipher.encrypt(originPayload, ivHex, finalKey);
        }

        // The key is stored before rotation, so decrypt must apply rotateHalves again to recover
        // the cipher key.
        return "3" + key + ivHex + encryptedPayload;
    }

    public static String decrypt(String encryptedData) {
        // 49 is the prefix width: one marker character plus 32 key characters plus 16 IV
        // characters. Anything shorter is returned as it is.
        if (TextUtils.isEmpty(encryptedData) || encryptedData.length() < 49) {
            return encryptedData;
        }

        // The leading marker character is skipped without being compared.
        String key = encryptedData.substring(1, 33);
        String finalKey = rotateHalves(key, 32);
        String ivHex = encryptedData.substring(33, 49);
        if (ivHex != null && finalKey != null) {
            // Everything from index 49 onward is the Base64 ciphertext, and a failed decryption
            // returns null.
            return AesCipher.decrypt(encryptedData.substring(49),
                    ivHex,
                    finalKey);
        }
        return encryptedData;
    }

    private static SecureRandom createSecureRandom() {
        // From API 26 the strong instance is tried first, and any failure there falls back to a
        // default SecureRandom.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                return SecureRandom.getInstanceStrong();
            } catch (Throwable ignored) {

            }
        }

        return new SecureRandom();
    }

    public static String generateIv() {
        // 8 random bytes give 16 hex characters, and a failed draw gives null.
        String ivHex = randomHex(8);
        return (ivHex == null || ivHex.length() != 16) ? null : ivHex;
    }

    public static String generateKey() {
        String keyHex = randomHex(16);
        return (keyHex == null || keyHex.length() != 32) ? null : keyHex;
    }

    // Swaps the two halves of the string; null unless it has exactly the given length.
    public static String rotateHalves(String hex, int keyHexLength) {
        if (hex == null || hex.length() != keyHexLength) {
            return null;
        }
        int half = keyHexLength / 2;
        // With length 4, "abcd" splits at 2 and becomes "cdab". For a 32-character key, characters
        // 16 to 31 come first.
        return hex.substring(half, keyHexLength) + hex.substring(0, half);
    }

    public static String randomHex(int bytesLen) {
        SecureRandom ranGen = createSecureRandom();
        try {
            byte[] random = new byte[bytesLen];
            ranGen.nextBytes(random);
            return HexUtils.toHex(random);
        } catch (Exception e) {
            return null;
        }
    }

    @JProtect
    public static JSONObject encryptJson(JSONObject originPayload) {
        // Null input yields an empty object. Otherwise the object holds either the encrypted
        // string with the number 3, or, on an empty result or any exception, the plain JSON text
        // with the number 0.
        JSONObject encryptPayloadJson = new JSONObject();
        if (originPayload == null) {
            return encryptPayloadJson;
        }

        try {
            String encryptPayload = encrypt(originPayload.toString());
            if (!TextUtils.isEmpty(encryptPayload)) {
                encryptPayloadJson.put(StringDecoder.decode(new byte[]{}, 173), encryptPayload);
                encryptPayloadJson.put(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 20), 3);
            } else {
                encryptPayloadJson.put(StringDecoder.decode(new byte[]{}, 50), originPayload.toString());
                encryptPayloadJson.put(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 40), 0);
            }
        } catch (Throwable ignored) {
            try {
                encryptPayloadJson.put(StringDecoder.decode(new byte[]{}, 71), originPayload.toString());
                encryptPayloadJson.put(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 0), 0);
            } catch (Throwable ignored2) {
            }
        }

        return encryptPayloadJson;
    }

}
