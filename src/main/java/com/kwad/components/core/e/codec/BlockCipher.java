/*
 * Turns a long into an encoded 8-byte block and back, using the key table given to wrap.
 * encryptBlock runs rounds 0 to 31 in four groups of eight, alternating encryptRoundA and
 * encryptRoundB. decryptBlock runs rounds 31 down to 0, and each group uses the unfold function
 * that undoes the function used for that round. Each round works on four 16-bit words and mixes
 * one of them through substitute, a keyed four-step byte exchange over CipherTables.SBOX.
 */
package com.kwad.components.core.e.codec;

import com.kwad.sdk.core.encoding.EncodingUtils;

import app.codec.strings.core.impl.StringCipher;

import java.nio.ByteBuffer;

/**
 * 分块密码加密实现
 */
public final class BlockCipher {

  /**
   * Indexed modulo 10, so it needs at least ten entries.
   */
  private final int[] keyTable;

  private BlockCipher(int[] keyTable) {
    this.keyTable = keyTable;
  }

  public static BlockCipher wrap(int[] keyTable) {
    return new BlockCipher(keyTable);
  }

  public final long decodeString(String encodedString) {
    byte[] bytes = EncodingUtils.getDecoder().decode(encodedString);
    // Rejects input that does not decode to exactly 8 bytes, the size of one big-endian long.
    if (bytes == null || bytes.length != 8) {
      throw new RuntimeException(StringCipher.decodeString(new byte[]{
      }, 183) + encodedString);
    }
    long blockValue = ByteBuffer.wrap(bytes).getLong();
    return decryptBlock(blockValue, keyTable);
  }

  private static long decryptBlock(long block, int[] keyTable) {
    int round = 31;
    for (; round > 23; round--) {
      // Rounds 31 to 24 were made by encryptRoundB, and unfoldRoundA reverses it: it recovers
      // word0 as substituteInverse(word1) and then the old word1 by XORing with word2 and round+1.
      block = unfoldRoundA(round, keyTable, block);
    }
    for (; round > 15; round--) {
      // Rounds 23 to 16 were made by encryptRoundA, which unfoldRoundB reverses.
      block = unfoldRoundB(round, keyTable, block);
    }
    for (; round > 7; round--) {
      block = unfoldRoundA(round, keyTable, block);
    }
    for (; round >= 0; round--) {
      block = unfoldRoundB(round, keyTable, block);
    }
    return block;
  }

  private static long encryptBlock(long block, int[] table) {
    int round = 0;
    for (; round < 8; round++) {
      block = encryptRoundA(round, table, block);
    }
    for (; round < 16; round++) {
      block = encryptRoundB(round, table, block);
    }
    for (; round < 24; round++) {
      block = encryptRoundA(round, table, block);
    }
    for (; round < 32; round++) {
      block = encryptRoundB(round, table, block);
    }
    return block;
  }

  private static long encryptRoundB(int depth, int[] keyTable,
                                    long value) {
    final long l = value >>> 48;
    final long r = value >> 32 & 0xffffL;
    // Output words from high to low are old word3, S(word0), word0^word1^(depth+1), and old word2.
    return (depth + 1 ^ (l ^ r)) << 16
        | (value & 0xffffL) << 48
        | substitute(depth, keyTable, l) << 32
        | value >> 16 & 0xffffL;
  }

  private static long encryptRoundA(int depth, int[] keyTable,
                                    long value) {
    final long l = value >>> 48;
    // The & binds tighter than ^, so md is word3 ^ S(word0) ^ (depth+1).
    final long md = value & 0xffffL ^ substitute(depth, keyTable, l) ^ depth + 1;
    return substitute(depth, keyTable, l) << 32 | md << 48
        | (value >> 32 & 0xffffL) << 16 | value >> 16 & 0xffffL;
  }

  private static long substitute(int depth, int[] keyTable, long v) {
    final int a = (int) (v & 0xffL);
    final int b = (int) (v >>> 8);
    final int baseIndex = depth * 4;
    // Picks four consecutive key entries, wrapping at 10; for depth 3 the base is 12, giving
    // entries 2, 3, 4 and 5.
    final int key4 = keyTable[baseIndex % 10];
    final int key5 = keyTable[(baseIndex + 1) % 10];
    final int key6 = keyTable[(baseIndex + 2) % 10];
    final int key7 = keyTable[(baseIndex + 3) % 10];
    final int[] table = CipherTables.SBOX;
    final int c = b ^ table[a ^ key4];
    final int d = a ^ table[c ^ key5];
    final int e = c ^ table[d ^ key6];
    final int f = d ^ table[e ^ key7];
    return (long) e << 8 | f;
  }

  private static long unfoldRoundB(int depth, int[] keyTable,
                                   long value) {
    final long l = value >> 32 & 0xffffL;
    final long r = value >>> 48;
    final long d = depth + 1 ^ (r ^ l);
    return d | (value & 0xffffL) << 16
        | substituteInverse(depth, keyTable, l) << 48
        | (value >> 16 & 0xffffL) << 32;
  }

  private static long unfoldRoundA(int depth, int[] keyTable,
                                   long value) {
    final long l = value >> 32 & 0xffffL;
    final long r = value >> 16 & 0xffffL;
    final long f = substituteInverse(depth, keyTable, l);
    final long di = depth + 1 ^ (substituteInverse(depth, keyTable, l) ^ r);
    return di << 32 | f << 48
        | (value & 0xffffL) << 16 | value >>> 48;
  }

  /**
   * Undoes substitute: it reads the high and low bytes in swapped roles and uses key7 to key4 in
   * reverse order, so each XOR step cancels one step of substitute.
   */
  private static long substituteInverse(int depth, int[] keyTable, long v) {
    final int a = (int) (v >>> 8);
    final int b = (int) (v & 0xffL);
    final int baseIndex = depth * 4;
    final int key7 = keyTable[(baseIndex + 3) % 10];
    final int key6 = keyTable[(baseIndex + 2) % 10];
    final int key5 = keyTable[(baseIndex + 1) % 10];
    final int key4 = keyTable[baseIndex % 10];
    final int[] table = CipherTables.SBOX;
    final int c = b ^ table[a ^ key7];
    final int d = a ^ table[c ^ key6];
    final int e = c ^ table[d ^ key5];
    final int f = d ^ table[e ^ key4];
    return (long) f << 8 | e;
  }

  public final String encodeToString2(long id) {
    long block = encryptBlock(id, keyTable);
    // Stores the encrypted block as 8 big-endian bytes, the layout decodeString reads back.
    byte[] seq = ByteBuffer.allocate(8).putLong(block).array();
    return EncodingUtils.getEncoder().encodeToString(seq);
  }

}
