/*
 * Wraps one named MMKV store, opened in multi-process mode, behind static typed put, get,
 * contains, remove and clear calls that each go through openStore. init4 must run before the store
 * is used. On its first call it initializes MMKV when no root directory exists yet and runs a
 * one-time migration of older data into the store. On every call it initializes
 * InstallTimeTracker. The store name is computed by decodeXor when the class loads.
 */
package app.util3;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.text.core.common.decode.TextDecoder;
import com.mv.bl.StringDecoder;
import com.tencent.mmkv.MMKV;

/**
 * SP -> MMKV 迁移工具类
 * 
 * 本工具类提供封装API供调用
 */
public final class MmkvPrefs {
    /**
     * Computed once at class load, so every accessor addresses the same MMKV ID.
     */
    private static final String storeName = new String(decodeXor(new byte[]{}, 29));
    /**
     * Set at the end of init4, so MMKV setup and migration run on the first call only; later calls
     * just repeat the InstallTimeTracker step.
     */
    private static boolean initialized = false;

    private MmkvPrefs() {}

    /**
     * 打开或创建一个MMKV实例
     */
    public static MMKV openStore() {
        // Multi-process mode lets several processes of the app share this store's file.
        return MMKV.mmkvWithID(storeName, MMKV.MULTI_PROCESS_MODE);
    }

    public static void init4(Context context) {
        if (!initialized) {
            String root = MMKV.getRootDir();
            // TextUtils.isEmpty treats null as empty, so MMKV is initialized whenever no root
            // directory has been set up yet.
            if (TextUtils.isEmpty(root)) {
                MMKV.initialize(context);
            }
            migrateLegacyPrefs(context);
        }
        InstallTimeTracker.sharedInstance().init();
        initialized = true;
    }

    private static void migrateLegacyPrefs(Context context) {
        // Skips migration when either of two flags in the store is set; the int flag counts only
        // when nonzero.
        boolean finished = getInt3(TextDecoder.decodeString(new byte[]{}, 87), 0) != 0;
        finished = finished || getBoolean3(TextDecoder.decodeString(new byte[]{}, 145), false);
        if (finished) {
            return;
        }
        // Chooses between two sources. When the default MMKV instance holds 0 or nothing under the
        // first key, only one int from that instance is copied across. Otherwise every entry of a
        // private SharedPreferences file is imported into the store.
        if (MMKV.defaultMMKV().getInt(TextDecoder.decodeString(new byte[]{}, 200), 0) == 0) {
            int legacyValue = MMKV.defaultMMKV().getInt(StringDecoder.decodeString(new byte[]{}, 129), 0);
            putInt3(TextDecoder.decodeString(new byte[]{}, 174), legacyValue);
        } else {
            SharedPreferences legacy = context.getSharedPreferences(StringDecoder.decodeString(new byte[]{}, 246), Context.MODE_PRIVATE);
            openStore().importFromSharedPreferences(legacy);
        }
        // Written after either branch completes, marking the migration as run.
        putBoolean3(StringDecoder.decodeString(new byte[]{}, 82), true);
    }

    /**
     * 用于存储或更新布尔数据
     */
    public static void putBoolean3(String key, boolean value) {
        openStore().putBoolean(key, value);
    }

    /**
     * 用于存储或更新整型数据
     */
    public static void putInt3(String key, int value) {
        openStore().putInt(key, value);
    }

    /**
     * 用于存储或更新字符串数据
     */

    public static void putString3(String key, String value) {
        openStore().putString(key, value);
    }

    /**
     * 用于存储或更新长整型数据
     */
    public static void putLong3(String key, long value) {
        openStore().putLong(key, value);
    }

    /**
     * 用于存储或更新浮点型数据
     */
    public static void putFloat3(String key, float value) {
        openStore().putFloat(key, value);
    }

    /**
     * 用于获取布尔型数据
     */
    public static boolean getBoolean3(String key, boolean defaultValue) {
        // MMKV returns defaultValue when the key is absent; the other getters behave the same way.
        return openStore().getBoolean(key, defaultValue);
    }

    /**
     * 用于获取整型数据
     */
    public static int getInt3(String key, int defaultValue) {
        return openStore().getInt(key, defaultValue);
    }

    /**
     * 用于获取字符串数据
     */
    public static String getString3(String key, String defaultValue) {
        return openStore().getString(key, defaultValue);
    }

    /**
     * 用于获取长整型数据
     */
    public static long getLong3(String key, long defaultValue) {
        return openStore().getLong(key, defaultValue);
    }

    /**
     * 用于获取浮点型数据
     */
    public static float getFloat3(String key, float defaultValue) {
        return openStore().getFloat(key, defaultValue);
    }

    /**
     * 用于判断是否有匹配项
     */
    public static boolean contains2(String key) {
        return openStore().contains(key);
    }

    /**
     * 用于移除对应项
     */
    public static void remove3(String key) {
        openStore().remove(key);
    }

    /**
     * 清除所有数据
     */
    public static void clear() {
        openStore().clearAll();
    }

    /**
     * Works in place from the last byte down, so each byte is XORed with its predecessor's
     * original value, then XORs the first byte with the seed's low 8 bits; e.g. {5, 7} with seed 1
     * becomes {4, 2}.
     */
    private static byte[] decodeXor(byte[] input, Integer seed) {
        if (input.length == 0) return input; // hidden name (empty bytes here): stays empty
        for (int i = input.length - 1; i > 0; i--) {
            input[i] = (byte) (input[i] ^ input[i - 1]);
        }
        input[0] = (byte) (input[0] ^ seed.intValue());
        return input;
    }
}
