/*
 * Encrypts and decrypts strings with a javax.crypto Cipher, turning the key and IV strings into
 * bytes with String.getBytes() and carrying ciphertext as Base64 text. PayloadCodec calls both
 * methods with the key and IV it builds, and each method returns null when the cipher step throws.
 */
package com.bytedance.sdk.openadsdk.api.plugin.crypto;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.JProtect;
import com.mv.bl.StringDecoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    /**
     * The IV string is used as the bytes of its own characters, not parsed as hex, so a
     * 16-character string gives a 16-byte IV.
     */
    public static String encrypt(String payload, String ivHex, String key) {
        SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), app.codec.strings.StringDecoder.decodeString(new byte[]{}, 174));
        try {
            Cipher cipher =  Cipher.getInstance(StringDecoder.decode(new byte[]{}, 125));
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(ivHex.getBytes()));
            byte[] encrypted = cipher.doFinal(payload.getBytes(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 254)));
            // Base64.DEFAULT inserts line breaks into long output, and decrypt decodes with the
            // same flag.
            return Base64.encodeToString(encrypted, Base64.DEFAULT); //base64
        } catch (Throwable e) {
            return null;
        }
    }

    @JProtect
    public static String decrypt(String payload, String ivHex, String key) {
        try {
            // Null or empty input yields null rather than an empty string.
            if (TextUtils.isEmpty(payload)) {
                return null;
            }

            byte[] payloadBytes = Base64.decode(payload, Base64.DEFAULT);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), app.codec.strings.StringDecoder.decodeString(new byte[]{}, 97));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, 43));
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(ivHex.getBytes()));

            byte[] originBytes = cipher.doFinal(payloadBytes);
            // The decrypted bytes become text through the platform default charset.
            return new String(originBytes);
        } catch (Exception e) {
            return null;
        }
    }

}
