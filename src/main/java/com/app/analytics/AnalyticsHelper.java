package com.app.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.velraria.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Umeng statistics: starts the SDK and shapes event names and parameters the way it accepts them.
 */
public final class AnalyticsHelper {
    private static final String META_APP_KEY = "UMENG_APPKEY";
    private static final String EVENT_ERROR = "app_error";
    private static final int MAX_NAME_LENGTH = 128;

    private static Context appContext;

    private AnalyticsHelper() {
    }

    public static synchronized void initAnalytics(Context context) {
        if (appContext != null) {
            return;
        }
        appContext = context.getApplicationContext();
        DeviceInfo.initialize(appContext);
        UMConfigure.init(appContext, DeviceInfo.readConfig(META_APP_KEY, ""), DeviceInfo.getDeviceId2(),
                UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /** Sends a log line the crash reporter produced as an error event. */
    public static void reportError(String message) {
        if (appContext != null && !TextUtils.isEmpty(message)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("message", message);
            MobclickAgent.onEventObject(appContext, EVENT_ERROR, params);
        }
    }

    /** Event parameters with numeric texts turned into numbers. */
    public static HashMap<String, Object> buildParams(Map<String, String> params) {
        HashMap<String, Object> result = new HashMap<>();
        if (params == null) {
            return result;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = entry.getValue();
            if (TextUtils.isEmpty(entry.getKey()) || value == null) {
                continue;
            }
            result.put(entry.getKey(), toNumberOrText(value));
        }
        return result;
    }

    /** Event parameters without empty keys and null values. */
    public static HashMap<String, Object> buildObjectParams(Map<String, Object> params) {
        HashMap<String, Object> result = new HashMap<>();
        if (params == null) {
            return result;
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey()) && entry.getValue() != null) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    /** An event name of letters, digits and underscores, at most 128 characters. */
    public static String sanitizeName(String name) {
        if (name == null) {
            return "";
        }
        String clean = name.trim().replaceAll("[^A-Za-z0-9_]", "_");
        return clean.length() > MAX_NAME_LENGTH ? clean.substring(0, MAX_NAME_LENGTH) : clean;
    }

    private static Object toNumberOrText(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
