package com.velraria;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.URLUtil;

import app.crypto.aes.AppHolder;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * Device and install identity: ids derived from the system and kept in the app's own store, the channel,
 * the package signature and a few readings of the device state.
 */
public final class DeviceInfo {
    private static final String STORE = "device_info";
    private static final String KEY_INSTALL_ID = "install_id";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_ANDROID_ID = "android_id";
    private static final String KEY_PHONE_ID = "phone_id";
    private static final String KEY_OAID = "oaid";
    private static final String KEY_CHANNEL = "channel";
    private static final String KEY_OLD_CHANNEL = "old_channel";
    private static final String KEY_OVERRIDE = "override";
    private static final String KEY_DEBUG = "debug";
    private static final String KEY_AUDIT = "audit";
    private static final String KEY_PLATFORM = "platform";
    private static final String KEY_SOURCE = "source";
    private static final String KEY_CACHED = "cached";
    private static final String KEY_STRING = "string";
    private static final String KEY_PREFERENCE = "preference";

    private static Context context;

    private DeviceInfo() {
    }

    public static void initialize(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext();
        }
    }

    private static Context context() {
        if (context == null) {
            context = AppHolder.INSTANCE.getContext();
        }
        return context;
    }

    private static SharedPreferences store() {
        return context().getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    private static String stored(String key) {
        return store().getString(key, "");
    }

    public static void putStoredValue(String key, String value) {
        store().edit().putString(key, value).apply();
    }

    public static int getStoredInt() {
        return store().getInt(KEY_DEBUG, 0);
    }

    public static int getStoredInt2() {
        return store().getInt(KEY_AUDIT, 0);
    }

    public static int getPlatformFlag() {
        return store().getInt(KEY_PLATFORM, 0);
    }

    public static String loadStoredKey() {
        return stored(KEY_OLD_CHANNEL);
    }

    public static String readCachedValue() {
        return stored(KEY_CACHED);
    }

    public static String getStoredSource() {
        return stored(KEY_SOURCE);
    }

    public static String getStoredString() {
        return stored(KEY_STRING);
    }

    public static String getStoredPreference() {
        return stored(KEY_PREFERENCE);
    }

    /** A value of the manifest's meta-data, or the given default. */
    public static String readConfig(String key, String defaultValue) {
        try {
            ApplicationInfo info = context().getPackageManager()
                    .getApplicationInfo(context().getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object value = meta == null ? null : meta.get(key);
            if (value != null && !TextUtils.isEmpty(value.toString())) {
                return value.toString();
            }
        } catch (Throwable ignored) {
        }
        return defaultValue;
    }

    /** The channel the app was installed from. */
    public static String getDeviceId2() {
        String channel = stored(KEY_CHANNEL);
        return TextUtils.isEmpty(channel) ? readConfig(KEY_CHANNEL, "") : channel;
    }

    public static String getOverrideOrDefault() {
        String value = stored(KEY_OVERRIDE);
        return TextUtils.isEmpty(value) ? getDeviceId2() : value;
    }

    public static synchronized String getInstallId() {
        String id = stored(KEY_INSTALL_ID);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            putStoredValue(KEY_INSTALL_ID, id);
        }
        return id;
    }

    /** The system's Android id; a random one is kept when the system gives none. */
    @SuppressLint("HardwareIds")
    public static synchronized String getOrCreateKey() {
        String id = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = stored(KEY_ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
                putStoredValue(KEY_ANDROID_ID, id);
            }
        }
        return id;
    }

    /** A stable id for this device, derived once from the Android id and the hardware. */
    public static synchronized String getDeviceIdentifier() {
        String id = stored(KEY_DEVICE_ID);
        if (TextUtils.isEmpty(id)) {
            id = UUID.nameUUIDFromBytes((getOrCreateKey() + getHardware()).getBytes()).toString();
            putStoredValue(KEY_DEVICE_ID, id);
        }
        return id;
    }

    public static String getDeviceId() {
        return getDeviceIdentifier();
    }

    public static String getDeviceHash() {
        return md5(getDeviceIdentifier().getBytes());
    }

    /** The IMEI where the app may read it, else the last one read. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getPhoneId() {
        try {
            TelephonyManager tm = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                putStoredValue(KEY_PHONE_ID, imei);
                return imei;
            }
        } catch (Throwable ignored) {
        }
        return getCachedDeviceId();
    }

    public static String getCachedDeviceId() {
        return stored(KEY_PHONE_ID);
    }

    /** The advertising id (OAID) as the OAID provider stored it. */
    public static String getSerialNumber() {
        return stored(KEY_OAID);
    }

    public static String getDeviceSerial() {
        return getSerialNumber();
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerialNumber2() {
        try {
            return Build.VERSION.SDK_INT >= 26 ? Build.getSerial() : Build.SERIAL;
        } catch (Throwable e) {
            return Build.SERIAL;
        }
    }

    public static String getBuildId() {
        return Build.ID;
    }

    public static String getHardware() {
        return Build.HARDWARE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getInfo() {
        return Build.MANUFACTURER + "/" + Build.MODEL;
    }

    public static String getSystemProperty(String key) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method get = cls.getMethod("get", String.class);
            Object value = get.invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    public static long getBootTimeMillis() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    public static long getUptimeMillis() {
        return SystemClock.uptimeMillis();
    }

    public static String getAppVersionName() {
        try {
            PackageInfo info = context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Throwable e) {
            return "";
        }
    }

    /** MD5 of the app's signing certificate, in hex. */
    @SuppressWarnings("deprecation")
    public static String getPackageSignature() {
        try {
            PackageInfo info = context().getPackageManager()
                    .getPackageInfo(context().getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures != null && signatures.length > 0) {
                return md5(signatures[0].toByteArray());
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    /** The active network's type (ConnectivityManager.TYPE_*), or -1 when offline. */
    @SuppressLint("MissingPermission")
    @SuppressWarnings("deprecation")
    public static int getNetworkType() {
        try {
            ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
            return network != null && network.isConnected() ? network.getType() : -1;
        } catch (Throwable e) {
            return -1;
        }
    }

    @SuppressLint("MissingPermission")
    @SuppressWarnings("deprecation")
    public static String getWifiSsid() {
        try {
            WifiManager wifi = (WifiManager) context().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            return info == null || info.getSSID() == null ? "" : info.getSSID();
        } catch (Throwable e) {
            return "";
        }
    }

    public static int getMusicVolume() {
        AudioManager audio = (AudioManager) context().getSystemService(Context.AUDIO_SERVICE);
        return audio == null ? 0 : audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    private static Intent batteryState() {
        return context().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /** How the device is powered (BatteryManager.BATTERY_PLUGGED_*), 0 on battery. */
    public static int getPlugType() {
        Intent battery = batteryState();
        return battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
    }

    /** The battery status (BatteryManager.BATTERY_STATUS_*). */
    public static int getStatusValue() {
        Intent battery = batteryState();
        return battery == null ? BatteryManager.BATTERY_STATUS_UNKNOWN
                : battery.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
    }

    /** Starts the installed app with the given package; false when it has no launcher entry. */
    public static boolean openInstalledApp(String packageName) {
        try {
            Intent intent = context().getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent == null) {
                return false;
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context().startActivity(intent);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /** Whether the address cannot be fetched from the network. */
    public static boolean isBlocked(String url) {
        return TextUtils.isEmpty(url) || !URLUtil.isNetworkUrl(url);
    }

    private static String md5(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Throwable e) {
            return "";
        }
    }
}
