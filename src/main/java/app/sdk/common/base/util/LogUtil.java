package app.sdk.common.base.util;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 日志设置（如日志级别），按键保存
 */
public final class LogUtil {
    private static final ConcurrentHashMap<String, Integer> settings = new ConcurrentHashMap<>();

    private LogUtil() {
    }

    public static void putInt(String key, int value) {
        settings.put(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        Integer value = settings.get(key);
        return value != null ? value : defaultValue;
    }
}
