/*
 * Checks files against signatures using an RSA-style scheme: the signature string is decrypted
 * with a built-in public key and must equal the file's hex digest from DigestUtils. One instance
 * exists per process. It is created on the first getInstance call through a holder class, whose
 * initialisation the JVM runs once and thread-safely. The key is parsed once in the constructor,
 * and keyValid records whether that worked, so a bad key rejects every signature instead of
 * throwing.
 */
package com.qq.ads.comm.managers.plugin;

import android.text.TextUtils;
import android.util.Base64;

import com.mv.bl.StringDecoder;

import stringcodec.support.runtime.text.decoding.TextDecoder;

import java.io.File;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class SignatureVerifier {

    public static final byte[] emptyBytes = {};


    public final boolean keyValid;
    public PublicKey publicKey;


    public static final class KeyHolder {
        public static final SignatureVerifier INSTANCE = new SignatureVerifier();
    }


    public SignatureVerifier() {
        boolean z;
        try {
            // Any parse failure is caught here, so constructing the singleton cannot throw.
            this.publicKey = parsePublicKey(StringDecoder.decode(new byte[]{}, 10));
            z = true;
        } catch (Throwable th) {
            z = false;
        }
        this.keyValid = z;
    }

    public static SignatureVerifier getInstance() {
        return KeyHolder.INSTANCE;
    }


    public boolean verifySignature(String str, String str2) {

        // An empty expected digest, as digestFile returns for unreadable files, is rejected before
        // any decryption.
        if (TextUtils.isEmpty(str2)) {
            return false;
        }

        // without a usable key no signature is accepted
        if (!this.keyValid) {
            return false;
        }
        // decrypt returns null on failure, and equals(null) is false, so decryption errors reject
        // the file.
        String strDecrypt = decrypt(str);
        boolean zEquals = str2.equals(strDecrypt);
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, 237));
        sb.append(zEquals);
        sb.append(TextDecoder.decodeString(new byte[]{}, 69));
        sb.append(str2);
        sb.append(TextDecoder.decodeString(new byte[]{}, 140));
        sb.append(strDecrypt);

        return zEquals;
    }


    public boolean verifyFile(String str, File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        return verifySignature(str, DigestUtils.digestFile(file));
    }

    public final PublicKey parsePublicKey(String str) throws Exception {
        try {
            // The key text is Base64 with default flags and wrapped as an X.509 spec. The three
            // caught failure types are each rethrown as a plain Exception with its own message.
            return KeyFactory.getInstance(StringDecoder.decode(new byte[]{}, 169)).generatePublic(new X509EncodedKeySpec(Base64.decode(str, 0)));
        } catch (NoSuchAlgorithmException unused) {
            throw new Exception(TextDecoder.decodeString(new byte[]{}, 49));
        } catch (InvalidKeySpecException unused2) {
            throw new Exception(StringDecoder.decode(new byte[]{}, 7));
        } catch (NullPointerException unused3) {
            throw new Exception(TextDecoder.decodeString(new byte[]{}, 26));
        }
    }

    public final String decrypt(String str) {
        if (this.publicKey == null) {
            return null;
        }
        // This decode sits outside the try, so malformed Base64 propagates to the caller, where
        // PluginInfo.loadAndVerify turns it into false.
        byte[] bytes = Base64.decode(str, 0);
        try {
            Cipher cipher = Cipher.getInstance(new String(emptyBytes, TextDecoder.decodeString(new byte[]{}, 81)));
            // Mode 2 is Cipher.DECRYPT_MODE, which recovers text that was encrypted with the
            // matching private key.
            cipher.init(2, this.publicKey);
            // Trimming strips surrounding whitespace before the comparison with the hex digest.
            return new String(cipher.doFinal(bytes), StringDecoder.decode(new byte[]{}, 103)).trim();
        } catch (Throwable th) {
            return null;
        }
    }
}
