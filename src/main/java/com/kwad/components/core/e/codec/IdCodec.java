package com.kwad.components.core.e.codec;

import app.codec.strings.core.impl.StringCipher;

/**
 * id 编解码
 */
public final class IdCodec {

  public static final class CipherHolder {
    private static final BlockCipher sharedCipher =
        BlockCipher.wrap(new int[]{
        });

    public static BlockCipher getCipher() {
      return sharedCipher;
    }
  }

  /**
   * 解析编码后的 id
   *
   * @param encodedId 编码后的 id
   * @return 解析出来的 id
   */
  public static long parseId(String encodedId) {
    return currentCipher().decodeString(encodedId);
  }

  private static BlockCipher currentCipher() {
    return CipherHolder.getCipher();
  }

  /**
   * 将本地的 id 编码成字符串
   *
   * @param id 本地 id
   * @return 编码后的 id
   */
  public static String formatId(long id) {
    final String encodedId = currentCipher().encodeToString2(id);
    if (encodedId.endsWith(StringCipher.decodeString(new byte[]{
    }, 14))) {
      return encodedId.replace(StringCipher.decodeString(new byte[]{
      }, 35), "");
    }
    return encodedId;
  }
}
