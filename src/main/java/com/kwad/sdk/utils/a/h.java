/*
 * Static helpers for a file-backed store. They make random 32-character hex ids, binary-search
 * interleaved int arrays, close handles quietly, delete trees, create files with their parent
 * directories, read whole files and write files through a sibling temporary file. Reading goes af,
 * then a(File, byte[], int); writing goes a(File, byte[]), which uses ae to create the temporary
 * file and closeQuietly to release it. Several methods swallow exceptions and report failure only
 * through a false, null or default return value.
 */
package com.kwad.sdk.utils.a;

import app.codec.core.strings.decode.StringCodec;
import com.mv.bridge.StringDecoder;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.SecureRandom;

public final class h {

    /**
     * Holds the shared SecureRandom and the lowercase hex digit table; as a nested class it is
     * initialized on its first use, not when h loads.
     */
    public static final class a {
        public static final SecureRandom aZW = new SecureRandom();
        public static final char[] aZX = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    }

    /**
     * Fills 16 random bytes and emits two hex digits per byte, high nibble first, giving 32
     * characters.
     */
    public static String RO() {
        byte[] randomBytes = new byte[16];
        a.aZW.nextBytes(randomBytes);
        char[] hexChars = new char[32];
        for (int i = 0; i < 16; i++) {
            int byteValue = randomBytes[i];
            // The mask keeps the index in 0..15 despite sign extension: byte -1 shifts to -1, and
            // -1 & 15 is 15, giving 'f'.
            hexChars[i * 2] = a.aZX[(byteValue >> 4) & 15];
            hexChars[(i * 2) + 1] = a.aZX[byteValue & 15];
        }
        return new String(hexChars);
    }

    // Falls back to 4096 when the reflective lookup fails.
    public static int RP() {
        int result = 4096;
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decryptToString(new byte[]{}, 254));
            Field instanceField = targetClass.getDeclaredField(StringCodec.decodeString(new byte[]{}, 177));
            instanceField.setAccessible(true);
            Method valueMethod = targetClass.getDeclaredMethod(StringDecoder.decryptToString(new byte[]{}, 207));
            valueMethod.setAccessible(true);
            // get(null) reads a static field, and the no-argument method is invoked on that
            // object; any failure, including a null or non-Integer result, is caught and leaves
            // 4096.
            result = ((Integer) valueMethod.invoke(instanceField.get(null))).intValue();
        } catch (Throwable th) {
        }
        return result;
    }

    // Searches the keys stored at the even indexes of the array.
    public static int binarySearch(int[] startHashCodeList, int startHashCode) {
        int low = 0;
        int high = (startHashCodeList.length >> 1) - 1;
        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even if low + high overflows int.
            int mid = (low + high) >>> 1;
            int midVal = startHashCodeList[mid << 1];
            if (midVal < startHashCode) {
                low = mid + 1;
            } else if (midVal <= startHashCode) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return high;
    }

    public static void closeQuietly(Closeable obj) {
        if (obj != null) {
            try {
                obj.close();
            } catch (Exception e) {
            }
        }
    }

    public static void g(File targetFile) {
        try {
            if (targetFile.exists()) {
                ag(targetFile);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Children are removed before their directory because a non-empty directory cannot be deleted;
     * listFiles returns null on an I/O error, and then only the delete is attempted.
     */
    private static void ag(File targetFile) {
        if (targetFile.isDirectory()) {
            File[] listFiles = targetFile.listFiles();
            if (listFiles != null) {
                for (File file : listFiles) {
                    ag(file);
                }
            }
        }
        targetFile.delete();
    }

    /**
     * Returns true at once for an existing regular file. A path with no parent gives false; parent
     * directories are made only when missing; createNewFile gives false when something already
     * occupies the path.
     */
    public static boolean ae(File file) throws IOException {
        if (file.isFile()) {
            return true;
        }
        File parent = file.getParentFile();
        if (parent == null || ((!parent.isDirectory() && !parent.mkdirs()) || !file.createNewFile())) {
            return false;
        }
        return true;
    }

    /**
     * Returns null when no regular file exists; a length with any bit set above the low 32 throws
     * IllegalArgumentException naming the path.
     */
    public static byte[] af(File file) throws IOException {
        if (!file.isFile()) {
            return null;
        }
        long fileLength = file.length();
        if (fileLength >> 32 != 0) {
            throw new IllegalArgumentException(StringCodec.decodeString(new byte[]{}, 30) + file.getPath());
        }
        int arrayLength = (int) fileLength;
        byte[] bytes = new byte[arrayLength];
        a(file, bytes, arrayLength);
        return bytes;
    }

    public static void a(File file, byte[] bytes, int length) throws IOException {
        RandomAccessFile randomRead = new RandomAccessFile(file, StringCodec.decodeString(new byte[]{}, 9));
        try {
            int remainder = length;
            int offset = 0;
            int read;
            // Stops when length bytes are read or read returns -1 at end of file; a short file
            // leaves the rest of the array as zeros.
            while (remainder > 0 && (read = randomRead.read(bytes, offset, remainder)) >= 0) {
                offset += read;
                remainder -= read;
            }
        } finally {
            closeQuietly(randomRead);
        }
    }

    // Writes to a temporary file first, then replaces the target with it.
    public static boolean a(File file, byte[] bytes) {
        try {
            // The temporary file sits beside the target, named as the target plus a decoded
            // suffix.
            File tempFile = new File(file.getParent(), file.getName() + StringCodec.decodeString(new byte[]{}, 211));
            if (ae(tempFile)) {
                RandomAccessFile tempStorage = new RandomAccessFile(tempFile, StringDecoder.decryptToString(new byte[]{}, 41));
                try {
                    // Setting the length first truncates bytes left over from an earlier, longer
                    // temporary file.
                    tempStorage.setLength(bytes.length);
                    tempStorage.write(bytes);
                } finally {
                    closeQuietly(tempStorage);
                }
                if (file.exists()) {
                    // When an existing target cannot be deleted the method returns false and
                    // leaves the temporary file in place.
                    if (!file.delete()) {
                        return false;
                    }
                }
                return tempFile.renameTo(file);
            }
        } catch (Exception e) {
        }
        return false;
    }
}
