/*
 * Produces hexadecimal digests of strings and files with MessageDigest, using algorithm names
 * decoded when the class loads. digestFile streams a file in 16 KiB chunks and returns an empty
 * string for a null or missing file or for any Exception. SignatureVerifier.verifyFile compares
 * that string against a decrypted signature, so an empty digest always fails verification there.
 * Formatting goes byte by byte through the 16-entry digit table.
 */
package com.qq.ads.comm.managers.plugin;

import com.mv.bl.StringDecoder;

import stringcodec.support.runtime.text.decoding.TextDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class DigestUtils {

    /**
     * The table is indexed by nibble value 0 to 15, so its entries decide which characters appear
     * in every digest.
     */
    public static final String[] HEX_DIGITS = {TextDecoder.decodeString(new byte[]{}, 237), StringDecoder.decode(new byte[]{}, 142), StringDecoder.decode(new byte[]{}, 212), TextDecoder.decodeString(new byte[]{}, 133), TextDecoder.decodeString(new byte[]{}, 139), TextDecoder.decodeString(new byte[]{}, 217), TextDecoder.decodeString(new byte[]{}, 213), TextDecoder.decodeString(new byte[]{}, 62), TextDecoder.decodeString(new byte[]{}, 189), StringDecoder.decode(new byte[]{}, 149), StringDecoder.decode(new byte[]{}, 92), TextDecoder.decodeString(new byte[]{}, 7), StringDecoder.decode(new byte[]{}, 104), TextDecoder.decodeString(new byte[]{}, 190), StringDecoder.decode(new byte[]{}, 126), StringDecoder.decode(new byte[]{}, 23)};

    /**
     * Exceptions are swallowed and str2 is returned as last assigned, which is null when str
     * itself is null.
     */
    public static String digestString(String str) {
        String str2 = null;
        try {
            str2 = new String(str);
            str2 = bytesToHex(MessageDigest.getInstance(TextDecoder.decodeString(new byte[]{}, 234)).digest(str2.getBytes(StringDecoder.decode(new byte[]{}, 114))));
        } catch (Exception unused) {
        }
        return str2;
    }

    public static String digestFile(File file) {
        if (file == null || !file.exists()) {
            return "";
        }
        FileInputStream fileInputStream = null;
        String strBytesToHex;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, 89));
            fileInputStream = new FileInputStream(file);
            // The 16384-byte buffer bounds memory use whatever the file size.
            byte[] bArr = new byte[16384];
            while (true) {
                int i = fileInputStream.read(bArr);
                if (i <= 0) {
                    break;
                }
                messageDigest.update(bArr, 0, i);
            }

            strBytesToHex = bytesToHex(messageDigest.digest());
        } catch (Exception unused2) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception unused3) {
                }
            }
            return "";
        } catch (Throwable th) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception unused4) {
                }
            }
            throw th;
        }
        try {
            fileInputStream.close();
        } catch (Exception unused) {
        }
        return strBytesToHex;
    }

    public static String bytesToHex(byte[] bArr) {
        // Each byte yields two characters, so a 16-byte digest becomes 32 characters.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < bArr.length; i++) {
            stringBuffer.append(byteToHex(bArr[i]));
        }
        return stringBuffer.toString();
    }

    public static String byteToHex(byte b) {
        int i = b;
        // Java bytes are signed, so adding 256 maps -128..-1 onto 128..255. For example, -1
        // becomes 255, giving indices 15 and 15, and 42 gives indices 2 and 10.
        if (i < 0) {
            i += 256;
        }
        int i2 = i / 16;
        int i3 = i % 16;
        String[] strArr = HEX_DIGITS;
        return strArr[i2] + strArr[i3];
    }
}
