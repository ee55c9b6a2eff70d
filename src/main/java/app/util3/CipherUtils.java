/*
 * Encrypts and decrypts strings with a javax.crypto Cipher and carries the ciphertext as Base64
 * text without line breaks. encryptBase64 and decryptBase64 are the public entry points; each
 * derives a 16-byte array from the key string through toKey16 and uses that one array as both the
 * secret key and the IV. Errors are caught rather than thrown, so any failed encryption, and any
 * empty, malformed or undecryptable input to decryption, comes back as an empty string.
 */
package app.util3;

import android.text.TextUtils;
import android.util.Base64;

import app.codec.text.strings.decode.StringDecoder;

import com.mv.bl.TextDecoder;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密工具类
 */
public class CipherUtils {

    /**
     * Length in bytes of the derived key and IV; toKey16 always returns exactly this many bytes
     * whatever the key length.
     */
    private static final int IV_LENGTH = 16;
    /**
     * Charset for the key bytes and for the plaintext on encryption; decryptBase64 builds its
     * result with new String(data) rather than this field.
     */
    private static Charset CHARSET = Charset.forName(TextDecoder.decode(new byte[]{}, 128));
    private static final String NAME_PRIMARY = StringDecoder.decodeString(new byte[]{}, 42);
    private static final String NAME_SECONDARY = StringDecoder.decodeString(new byte[]{}, 244);

    /**
     * 加密
     */
    private static byte[] encryptBytes(String content, String key) {
        // Returns the raw cipher output, or null when anything throws, including a null key or
        // content; encryptBase64 turns that null into "".
        try {
            byte[] keyData = toKey16(key);
            SecretKeySpec secretKey = new SecretKeySpec(keyData, TextDecoder.decode(new byte[]{}, 63));
            Cipher cipher = Cipher.getInstance(TextDecoder.decode(new byte[]{}, 156));
            // The IV is the same padded key array, so decryptBytes must derive both in the same
            // way to reverse this.
            IvParameterSpec ivParameterSpec = new IvParameterSpec(keyData);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
            return cipher.doFinal(content.getBytes(CHARSET));
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 解密
     */
    private static byte[] decryptBytes(byte[] data, String key) {
        // Same key and IV derivation as encryptBytes, so only data encrypted with the same key
        // string can be reversed; any Throwable yields null.
        try {
            byte[] keyData = toKey16(key);
            SecretKeySpec secretKey = new SecretKeySpec(keyData, StringDecoder.decodeString(new byte[]{}, 229));
            Cipher cipher = Cipher.getInstance(TextDecoder.decode(new byte[]{}, 34));
            IvParameterSpec ivParameterSpec = new IvParameterSpec(keyData);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
            return cipher.doFinal(data);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static String decryptBase64(String content, String key) {
        // Null or empty input returns "" without touching Base64 or the cipher.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        String ret = "";
        byte[] encData;
        try {
            // NO_WRAP matches encryptBase64; malformed Base64 throws IllegalArgumentException,
            // which the empty catch turns into a "" result.
            encData = Base64.decode(content.getBytes(), Base64.NO_WRAP);
            if (encData != null) {
                byte[] data = decryptBytes(encData, key);
                if (data != null) {
                    ret = new String(data);
                }
            }
        } catch (Exception ex) {
        }
        return ret;
    }

    /**
     * 转换到16位
     */
    private static byte[] toKey16(String key) {
        // Example: a key encoding to 3 bytes keeps those 3 bytes and gets thirteen '0' characters
        // (0x30, not zero bytes) after them; a key longer than 16 bytes is cut to its first 16.
        byte[] keyByte = key.getBytes(CHARSET);
        byte[] keyByte16 = new byte[IV_LENGTH];
        for (int i = 0; i < IV_LENGTH; i++) {
            if (keyByte.length > i) {
                keyByte16[i] = keyByte[i];
            } else {
                keyByte16[i] = '0';
            }
        }
        return keyByte16;
    }

    public static String encryptBase64(String content, String key) {
        // Any failure inside encryptBytes reaches the caller as an empty string rather than an
        // exception.
        byte[] encData = encryptBytes(content, key);
        if (encData != null) {
            byte[] content64 = Base64.encode(encData, Base64.NO_WRAP);
            return new String(content64);
        } else {
            return "";
        }
    }
}
