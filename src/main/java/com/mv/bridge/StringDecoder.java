/*
 * Turns a byte array and an id into text by passing both to a native method, loaded in the static
 * initializer, and decoding its result as UTF-8.
 */
package com.mv.bridge;

import java.nio.charset.StandardCharsets;

public class StringDecoder {
    static {
        System.loadLibrary("");
    }

    public static String decryptToString(byte[] encryptedData, int id) {
        byte[] decrypted = a(encryptedData, id);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    public static native byte[] a(byte[] encryptedData, int id);
}
