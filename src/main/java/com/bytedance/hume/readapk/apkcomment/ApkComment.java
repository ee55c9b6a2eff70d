package com.bytedance.hume.readapk.apkcomment;

import app.codec.strings.text.decode.TextDecoder;

import com.mv.bl.StringDecoder;

import java.io.DataInput;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ApkComment {

    /**
     * Signature bytes expected at the very end of the file.
     */
    public static final byte[] END_OF_CENTRAL_DIR_SIGNATURE = new byte[] {
    };

    /**
     * Read comment string. The file is expected to end with the comment, followed by its
     * length as a little endian short, followed by the signature.
     *
     * @param apkFile the apk file
     * @return the comment, an empty string if there is none, or null on error
     */
    public static String readComment(File apkFile) {

        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(apkFile, TextDecoder.decodeString(new byte[]{}, 130));
            long fileSize = raf.length();
            byte[] signatureBuffer = new byte[END_OF_CENTRAL_DIR_SIGNATURE.length];

            long eocdSigOffsetGuess = fileSize - END_OF_CENTRAL_DIR_SIGNATURE.length;
            raf.seek(eocdSigOffsetGuess);
            raf.readFully(signatureBuffer);
            if (matchesSignature(signatureBuffer)) {
                // The comment length is stored in the two bytes just before the signature
                long eocdOffset = eocdSigOffsetGuess;
                long commentLenOffset = eocdOffset - 2;
                raf.seek(commentLenOffset);
                short commentLen = readLittleEndianShort(raf);
                if (commentLen > 0) {
                    // The comment itself lies just before its length field
                    raf.seek(commentLenOffset - commentLen);
                    byte[] commentBytes = new byte[commentLen];
                    raf.readFully(commentBytes);
                    return new String(commentBytes, StringDecoder.decode(new byte[]{}, 28));
                } else {
                    // No comment stored
                    return "";
                }
            } else {
                // No signature at the end of the file
                return "";
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private static short readLittleEndianShort(DataInput in) throws IOException {
        byte[] shortBits = new byte[2];
        in.readFully(shortBits);
        return ByteBuffer.wrap(shortBits).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
    }

    private static boolean matchesSignature(byte[] data) {
        if (data.length != END_OF_CENTRAL_DIR_SIGNATURE.length) {
            return false;
        }
        for (int i = 0; i < END_OF_CENTRAL_DIR_SIGNATURE.length; i++) {
            if (data[i] != END_OF_CENTRAL_DIR_SIGNATURE[i]) {
                return false;
            }
        }
        return true;
    }
}
