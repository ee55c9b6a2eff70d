package com.hzc;

import com.mv.bl.StringDecoder;

/**
 * 提供网赚接口签名所用的密钥（见 EarnOnlineUtils.map2sign），密钥与其他字符串一样加密存放。
 */
public final class SignKeyProvider {

    private SignKeyProvider() {
    }

    public static String getSignKey() {
        return StringDecoder.decodeString(new byte[]{}, 0);
    }
}
