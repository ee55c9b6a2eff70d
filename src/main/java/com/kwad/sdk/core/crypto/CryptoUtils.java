/*
 * Byte-level helpers for the request pipeline: symmetric encryption and decryption with a raw key,
 * plus in-memory GZIP compression and decompression. The public array methods wrap the payload in
 * byte streams and delegate to the stream copiers, which move data in 1024-byte chunks.
 */
package com.kwad.sdk.core.crypto;

import com.kwad.sdk.crash.utils.IoUtils;
import com.mv.bl.fRco;

import zalviRen.II1LiIl1L.ILlL1LL1l.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加解密 / GZIP 压缩工具集合。
 */
public final class CryptoUtils {

    /**
     * Charset that decrypt uses to turn a String key into bytes.
     */
    public static final Charset UTF_8 = Charset.forName(fRco.IiILlLi1liL(new byte[]{}, 130));

    /**
     * mode is a Cipher mode constant: encrypt passes 1 (ENCRYPT_MODE) and decrypt passes 2
     * (DECRYPT_MODE). Any exception during key setup, cipher lookup or processing yields an empty
     * array instead of being thrown.
     */
    private static byte[] cipherProcess(byte[] rawKey, byte[] content, int mode) {
        try {
            SecretKeySpec sk = new SecretKeySpec(rawKey, IiILlLi1liL.IiILlLi1liL(new byte[]{}, 210));
            Cipher cipher = Cipher.getInstance(fRco.IiILlLi1liL(new byte[]{}, 170));
            cipher.init(mode, sk);
            return cipher.doFinal(content);
        } catch (Exception e) {
            return new byte[0];
        }
    }

    public static byte[] gzipCompress(byte[] payload) throws IOException {
        InputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            in = new ByteArrayInputStream(payload);
            out = new ByteArrayOutputStream();
            // Closing the GZIP stream inside compressStream also closes out. Closing a
            // ByteArrayOutputStream has no effect, so toByteArray still returns the full result.
            compressStream(in, out);
            byte[] result = out.toByteArray();
            out.flush();
            return result;
        } finally {
            IoUtils.closeQuietly(out);
            IoUtils.closeQuietly(in);
        }
    }

    private static void compressStream(InputStream in, OutputStream out) throws IOException {
        GZIPOutputStream gzipOut = null;
        try {
            gzipOut = new GZIPOutputStream(out);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = in.read(buffer, 0, buffer.length);
                if (read == -1) {
                    break;
                }
                gzipOut.write(buffer, 0, read);
            }
            // finish() writes the remaining deflated data and the GZIP trailer. Without it the
            // output would be truncated and could not be decompressed.
            gzipOut.finish();
            gzipOut.flush();
        } finally {
            IoUtils.closeQuietly(gzipOut);
        }
    }

    public static byte[] encrypt(byte[] rawKey, byte[] plain) {
        return cipherProcess(rawKey, plain, 1);
    }

    private static void decompressStream(InputStream in, OutputStream out) throws IOException {
        GZIPInputStream gzipIn = null;
        try {
            // The constructor reads the GZIP header at once. Input that is empty or not GZIP
            // therefore fails here with an IOException, which propagates out of gzipDecompress.
            gzipIn = new GZIPInputStream(in);
            byte[] buffer = new byte[1024];
            while (true) {
                int amount = gzipIn.read(buffer, 0, buffer.length);
                if (amount == -1) {
                    break;
                }
                out.write(buffer, 0, amount);
            }
        } finally {
            IoUtils.closeQuietly(gzipIn);
        }
    }

    public static byte[] decrypt(String key, byte[] cipher) {
        // encrypt takes raw key bytes, but this method takes a String key and encodes it with
        // UTF_8 first.
        return cipherProcess(key.getBytes(UTF_8), cipher, 2);
    }

    public static byte[] gzipDecompress(byte[] payload) throws IOException {
        InputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            in = new ByteArrayInputStream(payload);
            out = new ByteArrayOutputStream();
            decompressStream(in, out);
            byte[] result = out.toByteArray();
            out.flush();
            return result;
        } finally {
            IoUtils.closeQuietly(out);
            IoUtils.closeQuietly(in);
        }
    }
}
