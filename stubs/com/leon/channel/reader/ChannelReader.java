// Stand-in for VasDolly's ChannelReader (com.leon.channel, not served by a registry): reads the channel that the
// packaging tool wrote into an APK, either as an ID-value pair of the APK Signing Block (V2 signing) or at the
// end of the zip comment (V1 signing). Answers null when the file holds none.
package com.leon.channel.reader;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class ChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x881155ff;
    private static final byte[] V1_MAGIC = "ltlovezh".getBytes(StandardCharsets.UTF_8);
    private static final byte[] SIG_BLOCK_MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.UTF_8);
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_SIZE = 22;

    private ChannelReader() {
    }

    public static String getChannelByV2(File apkFile) {
        try (RandomAccessFile apk = new RandomAccessFile(apkFile, "r")) {
            long eocd = findEndOfCentralDirectory(apk);
            if (eocd < 0) {
                return null;
            }
            long centralDirOffset = readLittleEndian(apk, eocd + 16, 4);
            if (centralDirOffset < SIG_BLOCK_MAGIC.length + 8) {
                return null;
            }
            if (!Arrays.equals(read(apk, centralDirOffset - 16, 16), SIG_BLOCK_MAGIC)) {
                return null; // not signed with the APK Signature Scheme v2
            }
            long blockSize = readLittleEndian(apk, centralDirOffset - 24, 8);
            long pair = centralDirOffset - blockSize; // the first pair, after the block's leading size
            long pairsEnd = centralDirOffset - 24;
            while (pair + 12 <= pairsEnd) {
                long length = readLittleEndian(apk, pair, 8);
                int id = (int) readLittleEndian(apk, pair + 8, 4);
                if (length < 4 || pair + 8 + length > pairsEnd) {
                    return null;
                }
                if (id == CHANNEL_BLOCK_ID) {
                    return new String(read(apk, pair + 12, (int) (length - 4)), StandardCharsets.UTF_8);
                }
                pair += 8 + length;
            }
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    // The zip comment ends with the channel, its length (2 bytes) and the magic.
    public static String getChannelByV1(File apkFile) {
        try (RandomAccessFile apk = new RandomAccessFile(apkFile, "r")) {
            long eocd = findEndOfCentralDirectory(apk);
            if (eocd < 0) {
                return null;
            }
            int commentLength = (int) readLittleEndian(apk, eocd + 20, 2);
            if (commentLength < V1_MAGIC.length + 2) {
                return null;
            }
            long commentEnd = eocd + EOCD_SIZE + commentLength;
            if (!Arrays.equals(read(apk, commentEnd - V1_MAGIC.length, V1_MAGIC.length), V1_MAGIC)) {
                return null;
            }
            int channelLength = (int) readLittleEndian(apk, commentEnd - V1_MAGIC.length - 2, 2);
            if (channelLength > commentLength - V1_MAGIC.length - 2) {
                return null;
            }
            long channelStart = commentEnd - V1_MAGIC.length - 2 - channelLength;
            return new String(read(apk, channelStart, channelLength), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    // The offset of the End of Central Directory record, whose comment runs to the end of the file.
    private static long findEndOfCentralDirectory(RandomAccessFile apk) throws IOException {
        long fileSize = apk.length();
        if (fileSize < EOCD_SIZE) {
            return -1;
        }
        int maxCommentLength = (int) Math.min(0xffff, fileSize - EOCD_SIZE);
        for (int commentLength = 0; commentLength <= maxCommentLength; commentLength++) {
            long offset = fileSize - EOCD_SIZE - commentLength;
            if (readLittleEndian(apk, offset, 4) == EOCD_SIGNATURE
                    && readLittleEndian(apk, offset + 20, 2) == commentLength) {
                return offset;
            }
        }
        return -1;
    }

    private static long readLittleEndian(RandomAccessFile apk, long offset, int size) throws IOException {
        ByteBuffer buffer = ByteBuffer.wrap(read(apk, offset, size)).order(ByteOrder.LITTLE_ENDIAN);
        switch (size) {
            case 2:
                return buffer.getShort() & 0xffff;
            case 4:
                return buffer.getInt() & 0xffffffffL;
            default:
                return buffer.getLong();
        }
    }

    private static byte[] read(RandomAccessFile apk, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        apk.seek(offset);
        apk.readFully(bytes);
        return bytes;
    }
}
