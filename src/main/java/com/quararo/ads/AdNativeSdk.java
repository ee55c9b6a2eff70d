package com.quararo.ads;

import com.mv.bl.StringDecoder;

/**
 * 原生层的广告调度：广告位配置、加载策略和上报都在库里完成，这里只声明入口。
 */
public final class AdNativeSdk {

    static {
        System.loadLibrary(StringDecoder.decodeString(new byte[]{}, 0));
    }

    private AdNativeSdk() {
    }

    /** 按广告位名发起加载，返回本次请求的 ID，负数为错误码（-1 到 -5） */
    public static native int loadAD(String name, int width, int height);

    /** 广告的状态变化，params 为该广告参数表的 JSON */
    public static native void notifyStatus(String params, int status);

    /** 广告位名规整后的键，不可用时为空串 */
    public static native String filterKey(String name);

    /** 去掉广告位名里的附加部分 */
    public static native String trimKey(String name);

    public static native boolean canShow(String name);

    public static native boolean isValid(String data);

    public static native void log(String message);

    /** 带尺寸和位置的广告位键 */
    public static native String buildKey(String unitId, int width, int height, int x, int y, int sizeType);

    public static native String buildCacheKey(String unitId);

    /** 取广告 ID 对应的一条参数（JSON） */
    public static native String kVZYGJESFaGIRDB(String content, int adId, int screen, int direction, int testMode, int flag);

    public static native void uoeAvPlErsdh(String scene);

    public static native void JYUWFzzFRWPbpY(String scene);
}
