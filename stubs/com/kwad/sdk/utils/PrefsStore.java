// Stands in for the Kuaishou ad SDK (not part of this source): values the SDK keeps in shared preferences.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwad.sdk.service.ServiceProvider;

import java.util.UUID;

public class PrefsStore {
    private static final String STORE = "ksadsdk_pref";
    private static final String SESSION_ID = UUID.randomUUID().toString();

    private static SharedPreferences prefs(Context context, String name) {
        Context c = context != null ? context : ServiceProvider.getContext();
        return c == null ? null : c.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static int getInt(String name, String key, int defValue) {
        SharedPreferences sp = prefs(null, name);
        return sp == null ? defValue : sp.getInt(key, defValue);
    }

    public static long getLong(String name, String key, long defValue) {
        SharedPreferences sp = prefs(null, name);
        return sp == null ? defValue : sp.getLong(key, defValue);
    }

    public static String getString(String name, String key, String defValue) {
        SharedPreferences sp = prefs(null, name);
        return sp == null ? defValue : sp.getString(key, defValue);
    }

    public static void putInt(String name, String key, int value) {
        SharedPreferences sp = prefs(null, name);
        if (sp != null) {
            sp.edit().putInt(key, value).apply();
        }
    }

    public static void putLong(String name, String key, long value) {
        SharedPreferences sp = prefs(null, name);
        if (sp != null) {
            sp.edit().putLong(key, value).apply();
        }
    }

    public static void putString(String name, String key, String value) {
        SharedPreferences sp = prefs(null, name);
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        }
    }

    private static String get(Context context, String key) {
        SharedPreferences sp = prefs(context, STORE);
        return sp == null ? "" : sp.getString(key, "");
    }

    private static void save(Context context, String key, String value) {
        SharedPreferences sp = prefs(context, STORE);
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        }
    }

    // The SDK config its server sent last (none in the stand-in, which has no server).
    public static String getConfigCache(Context context) {
        return get(context, "sdk_config");
    }

    public static String getSessionId() {
        return SESSION_ID;
    }

    public static long getAdPushLastShowTime() {
        return getLong(STORE, "push_last_show_time", 0L);
    }

    public static void saveLastPushShowTime(long time) {
        putLong(STORE, "push_last_show_time", time);
    }

    public static String getInterstitialRecord() {
        return get(null, "interstitial_record");
    }

    public static void saveInterstitialRecord(Context context, String record) {
        save(context, "interstitial_record", record);
    }

    public static String getInterstitialDailyRecord() {
        return get(null, "interstitial_daily_record");
    }

    public static void saveInterstitialDailyRecord(Context context, String record) {
        save(context, "interstitial_daily_record", record);
    }

    public static String getSavedOaid(Context context) {
        return get(context, "oaid");
    }

    public static void saveOaid(Context context, String oaid) {
        save(context, "oaid", oaid);
    }

    public static String getSavedEgid(Context context) {
        return get(context, "egid");
    }

    public static void saveEgid(Context context, String egid) {
        save(context, "egid", egid);
    }

    public static long getSavedEgidTimestamp(Context context) {
        SharedPreferences sp = prefs(context, STORE);
        return sp == null ? 0L : sp.getLong("egid_time", 0L);
    }

    public static void saveEgidTimestamp(Context context, long time) {
        SharedPreferences sp = prefs(context, STORE);
        if (sp != null) {
            sp.edit().putLong("egid_time", time).apply();
        }
    }

    public static String getSavedDeviceMark(Context context) {
        return get(context, "device_mark");
    }

    public static void saveDeviceMark(Context context, String mark) {
        save(context, "device_mark", mark);
    }
}
