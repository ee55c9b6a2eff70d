/*
 * Collects identifying fields for each ad from raw ad-response JSON and later attaches them to
 * event reports for matching ads. emdance scans the JSON text for markers and cuts out an id, a
 * type name, a channel and a key. It adds an AppConfig to the shared static list htAdInfos unless
 * an entry with the same key is already there. The style value comes from adStyleMap, which
 * setAdStyle must fill for that id before emdance runs, or null is stored. tjEvent and tjShowEvent
 * find cached entries by the key held in an AdItem's params and report the stored fields, and
 * tjShowEvent also trims the cache.
 */
package com.bytedance.sdk.openadsdk;

import android.text.TextUtils;

import com.mv.bl.StringDecoder;
import com.caldelio.HeadlineAdAdapter;
import app.config.settings.ConfigStore;

import ad.bridge.AdItem;
import app.ads.sdk.internal.modules.ReportSenderHolder;
import app.util3.EventReporter;
import app.util3.LogHelper;
import app.ads.sdk.SdkManager;
import app.common.util.text.codec.TextDecoder;
import ad.feed.overlay.AppConfig;
import app.util3.LogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Inspent {

    /**
     * Shared cache of parsed ads in insertion order; only emdance adds entries, only tjShowEvent
     * removes them, and lookups match on the app key.
     */
    private static List<AppConfig> htAdInfos = new ArrayList<>();
    /**
     * Style values keyed by the id that emdance extracts; written by setAdStyle and read through
     * getadStyle, where a missing key yields null.
     */
    public static HashMap<String, String> adStyleMap = new HashMap<>();

    /** Pulls the ad fields out of the raw response text and remembers each ad once per key. */
    public static void emdance(JSONObject json, String extra) {
        String logTag = StringDecoder.decodeString(new byte[0], 2);
        LogHelper.debug(logTag, TextDecoder.decodeString(new byte[0], 2) + json.toString() + TextDecoder.decodeString(new byte[0], 113) + extra);
        // The input must contain this nested object; display name and package name are read from
        // it with optString, which gives an empty string for a missing field.
        JSONObject appInfo = json.optJSONObject(TextDecoder.decodeString(new byte[0], 53));
        String displayName = appInfo.optString(TextDecoder.decodeString(new byte[0], 243));
        String packageName = appInfo.optString(TextDecoder.decodeString(new byte[0], 26));
        String appId = "";
        // The id is cut from the whole JSON text rather than read as a field: the last occurrence
        // of the marker wins, and the value runs from four characters past the marker's start up
        // to the next end marker. If no end marker follows, indexOf gives -1, substring throws,
        // and the catch logs the remainder, leaving appId empty.
        if (json.toString().lastIndexOf(TextDecoder.decodeString(new byte[0], 6)) != -1) {
            String jsonText = json.toString();
            String rest = jsonText.substring(jsonText.lastIndexOf(TextDecoder.decodeString(new byte[0], 6)) + 4);
            try {
                appId = rest.substring(0, rest.indexOf(TextDecoder.decodeString(new byte[0], 222)));
                LogHelper.debug(TextDecoder.decodeString(new byte[0], 27), TextDecoder.decodeString(new byte[0], 115) + appId);
            } catch (Throwable ignored) {
                LogHelper.debug(HeadlineAdAdapter.TAG, TextDecoder.decodeString(new byte[0], 41) + rest);
            }
        } else if (json.toString().indexOf(StringDecoder.decodeString(new byte[0], 233)) != -1) {
            String jsonText = json.toString();
            String rest = jsonText.substring(jsonText.indexOf(StringDecoder.decodeString(new byte[0], 233)) + 7);
            try {
                LogHelper.debug(StringDecoder.decodeString(new byte[0], 222), StringDecoder.decodeString(new byte[0], 41) + rest);
                appId = rest.toString().substring(0, 9);
                LogHelper.debug(StringDecoder.decodeString(new byte[0], 171), TextDecoder.decodeString(new byte[0], 90) + appId);
            } catch (Throwable ignored) {
                LogHelper.debug(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[0], 22) + rest);
            }
        }
        // This value is only logged, not stored. Unlike the id branches there is no try, so a
        // start marker without its end marker makes substring throw out of emdance.
        if (json.toString().indexOf(StringDecoder.decodeString(new byte[0], 227)) != -1) {
            String jsonText = json.toString();
            String rest = jsonText.substring(jsonText.indexOf(StringDecoder.decodeString(new byte[0], 227)) + 12);
            String value = rest.substring(0, rest.indexOf(TextDecoder.decodeString(new byte[0], 30)));
            LogHelper.debug(TextDecoder.decodeString(new byte[0], 120), TextDecoder.decodeString(new byte[0], 135) + value);
        }
        String typeName = null;
        // typeName stays null when the marker is absent, which later selects ad type 8.
        if (json.toString().indexOf(StringDecoder.decodeString(new byte[0], 169)) != -1) {
            String jsonText = json.toString();
            String rest = jsonText.substring(jsonText.indexOf(StringDecoder.decodeString(new byte[0], 169)) + 15);
            typeName = rest.substring(0, rest.indexOf(TextDecoder.decodeString(new byte[0], 65)));
            LogHelper.debug(StringDecoder.decodeString(new byte[0], 30), TextDecoder.decodeString(new byte[0], 145) + typeName);
        }
        String channel = "";
        // The channel is extracted only when the nested display name is empty; otherwise it stays
        // an empty string.
        if (json.toString().indexOf(StringDecoder.decodeString(new byte[0], 199)) != -1 && TextUtils.isEmpty(displayName)) {
            String jsonText = json.toString();
            String rest = jsonText.substring(jsonText.indexOf(StringDecoder.decodeString(new byte[0], 199)) + 10);
            channel = rest.substring(0, rest.indexOf(TextDecoder.decodeString(new byte[0], 247)));
            LogHelper.debug(StringDecoder.decodeString(new byte[0], 61), StringDecoder.decodeString(new byte[0], 136) + channel);
        }
        String appKey;
        // The key decides whether anything is cached: without its marker appKey is empty and the
        // ad is only logged.
        if (json.toString().indexOf(StringDecoder.decodeString(new byte[0], 103)) != -1) {
            String jsonText = json.toString();
            String rest = jsonText.substring(jsonText.indexOf(StringDecoder.decodeString(new byte[0], 103)) + 14);
            String value = rest.substring(0, rest.indexOf(StringDecoder.decodeString(new byte[0], 7)));
            LogHelper.debug(TextDecoder.decodeString(new byte[0], 183), TextDecoder.decodeString(new byte[0], 56) + value);
            appKey = value;
        } else {
            appKey = "";
        }
        // Maps the type name to a code: a null or empty name gives 8, the named cases give 7, 6, 2
        // (either of two names) or 1, and any other name gives 0. For example, a missing type
        // marker yields 8, later stored as the string "8" in appName.
        int adType = !TextUtils.isEmpty(typeName) ? (typeName.equals(StringDecoder.decodeString(new byte[0], 179)) ? 7 : typeName.equals(TextDecoder.decodeString(new byte[0], 235)) ? 6 : (typeName.equals(StringDecoder.decodeString(new byte[0], 58)) || typeName.equals(TextDecoder.decodeString(new byte[0], 109))) ? 2 : typeName.equals(StringDecoder.decodeString(new byte[0], 36)) ? 1 : 0) : 8;
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder.decodeString(new byte[0], 117), packageName);
        hashMap.put(StringDecoder.decodeString(new byte[0], 7), channel);
        hashMap.put(StringDecoder.decodeString(new byte[0], 35), displayName);
        hashMap.put(TextDecoder.decodeString(new byte[0], 82), getadStyle(appId));
        hashMap.put(TextDecoder.decodeString(new byte[0], 202), Integer.valueOf(adType));
        hashMap.put(TextDecoder.decodeString(new byte[0], 119), "" + appId);
        hashMap.put(StringDecoder.decodeString(new byte[0], 245), appKey);
        // Only ads with a non-empty key are cached, so every stored key is non-empty and can be
        // compared with equals.
        if (!TextUtils.isEmpty(appKey)) {
            if (htAdInfos.size() == 0) {
                AppConfig appConfig = new AppConfig();
                appConfig.setPackageName(packageName);
                appConfig.setChannel(channel);
                appConfig.setDisplayName(displayName);
                appConfig.setVersion(getadStyle(appId));
                appConfig.setAppName("" + adType);
                appConfig.setAppId(appId + "");
                appConfig.setAppKey(appKey);
                htAdInfos.add(appConfig);
            } else {
                boolean found = false;
                // Linear scan for an entry with the same key; with n cached ads each call costs n
                // comparisons, and a duplicate key leaves the entry stored first unchanged.
                for (int i = 0; i < htAdInfos.size(); i++) {
                    if (htAdInfos.get(i).getAppKey().equals(appKey)) {
                        found = true;
                    }
                }
                if (!found) {
                    AppConfig newConfig = new AppConfig();
                    newConfig.setPackageName(packageName);
                    newConfig.setChannel(channel);
                    newConfig.setDisplayName(displayName);
                    newConfig.setVersion(getadStyle(appId));
                    newConfig.setAppName("" + adType);
                    newConfig.setAppId(appId + "");
                    newConfig.setAppKey(appKey);
                    htAdInfos.add(newConfig);
                    return;
                }
                return;
            }
        } else {
            LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[0], 100));
        }
    }

    /**
     * Logs the map size, the key, the map contents and whether the key is present, then returns
     * the stored style, or null when setAdStyle has not been called for this key.
     */
    private static String getadStyle(String key) {
        String sizeTag = StringDecoder.decodeString(new byte[0], 162);
        LogHelper.debugPlain(sizeTag, TextDecoder.decodeString(new byte[0], 79) + adStyleMap.size());
        String keyTag = TextDecoder.decodeString(new byte[0], 114);
        LogHelper.debugPlain(keyTag, TextDecoder.decodeString(new byte[0], 0) + key);
        String mapTag = TextDecoder.decodeString(new byte[0], 61);
        LogHelper.debugPlain(mapTag, TextDecoder.decodeString(new byte[0], 248) + adStyleMap);
        String containsTag = StringDecoder.decodeString(new byte[0], 172);
        LogHelper.debugPlain(containsTag, StringDecoder.decodeString(new byte[0], 66) + adStyleMap.containsKey(key));
        return adStyleMap.get(key);
    }

    /**
     * Reads a stored JSON config string and returns true only when it parses and the integer flag
     * read from it equals 1. An empty config, a missing key, a non-integer flag or malformed JSON
     * all give false, with the JSON errors caught here.
     */
    private static boolean isReportData() {
        String config = ConfigStore.INSTANCE.getString(TextDecoder.decodeString(new byte[0], 167));
        if (!TextUtils.isEmpty(config)) {
            try {
                JSONObject configJson = new JSONObject(config);
                if (configJson.has(StringDecoder.decodeString(new byte[0], 141))) {
                    int reportFlag = configJson.getInt(TextDecoder.decodeString(new byte[0], 37));
                    LogHelper.debugWithTrace(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[0], 27) + reportFlag);
                    if (reportFlag == 1) {
                        return true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            LogHelper.debugWithTrace(HeadlineAdAdapter.TAG, TextDecoder.decodeString(new byte[0], 12));
        }
        return false;
    }

    /**
     * Must run before emdance for the same id, because emdance copies the style string into the
     * cached entry and later changes to the map do not reach entries already cached.
     */
    public static void setAdStyle(String key, String style) {
        String tag = StringDecoder.decodeString(new byte[0], 25);
        LogHelper.debugPlain(tag, StringDecoder.decodeString(new byte[0], 170) + key);
        adStyleMap.put(key, style);
    }

    /**
     * Looks for cached ads whose key equals the key in the AdItem params and fills eventMap with
     * the cached fields plus eventName. The report is sent only when isReportData is true, a
     * reporter is registered and the map is non-empty.
     */
    public static void tjEvent(AdItem adItem, String eventName) {
        HashMap eventMap = new HashMap();
        try {
            for (int i = 0; i < htAdInfos.size(); i++) {
                AppConfig appConfig = htAdInfos.get(i);
                if (appConfig == null) {
                    continue;
                }
                // Skips the entry when the params map is missing, lacks the key or holds a
                // different key; a non-String value throws ClassCastException, which the outer
                // catch turns into a printed trace and ends the loop.
                if (!(adItem.getParams() == null || adItem.getParams().get(TextDecoder.decodeString(new byte[0], 161)) == null || !((String) adItem.getParams().get(StringDecoder.decodeString(new byte[0], 81))).equals(appConfig.getAppKey()))) {
                    eventMap.put(TextDecoder.decodeString(new byte[0], 218), appConfig.getPackageName());
                    eventMap.put(TextDecoder.decodeString(new byte[0], 134), appConfig.getChannel());
                    eventMap.put(TextDecoder.decodeString(new byte[0], 191), appConfig.getDisplayName());
                    eventMap.put(TextDecoder.decodeString(new byte[0], 248), appConfig.getVersion());
                    eventMap.put(StringDecoder.decodeString(new byte[0], 217), appConfig.getAppName());
                    eventMap.put(StringDecoder.decodeString(new byte[0], 219), appConfig.getAppId());
                    eventMap.put(StringDecoder.decodeString(new byte[0], 214), eventName);
                    eventMap.put(StringDecoder.decodeString(new byte[0], 116), appConfig.getAppKey());
                }
                // Checked inside the loop, so the config is read and parsed again once per cached
                // entry.
                if (isReportData() && ReportSenderHolder.reporter != null && eventMap.size() != 0) {
                    LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decodeString(new byte[0], 81) + eventMap);
                    ReportSenderHolder.reporter.report(SdkManager.instance().getApplication(), TextDecoder.decodeString(new byte[0], 139), eventMap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a show event immediately for each cached entry whose key matches the AdItem params,
     * adding the item's loaded ids, and returns the map. The same map is reused, so with several
     * matches it holds the last match's values, and with none it is empty.
     */
    public static HashMap tjShowEvent(AdItem adItem) {
        HashMap showMap = new HashMap();
        try {
            for (int i = 0; i < htAdInfos.size(); i++) {
                AppConfig appConfig = htAdInfos.get(i);
                if (!(appConfig == null || adItem.getParams() == null || adItem.getParams().get(StringDecoder.decodeString(new byte[0], 254)) == null || !((String) adItem.getParams().get(StringDecoder.decodeString(new byte[0], 102))).equals(appConfig.getAppKey()))) {
                    showMap.put(TextDecoder.decodeString(new byte[0], 171), appConfig.getPackageName());
                    showMap.put(TextDecoder.decodeString(new byte[0], 193), appConfig.getChannel());
                    showMap.put(StringDecoder.decodeString(new byte[0], 141), appConfig.getDisplayName());
                    showMap.put(StringDecoder.decodeString(new byte[0], 6), appConfig.getVersion());
                    showMap.put(StringDecoder.decodeString(new byte[0], 163), appConfig.getAppName());
                    showMap.put(StringDecoder.decodeString(new byte[0], 193), appConfig.getAppId());
                    showMap.put(TextDecoder.decodeString(new byte[0], 83), adItem.getLoadedIds());
                    showMap.put(StringDecoder.decodeString(new byte[0], 244), appConfig.getAppKey());
                    EventReporter.report(SdkManager.instance().getApplication(), TextDecoder.decodeString(new byte[0], 223), showMap);
                }
            }
            LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[0], 199) + htAdInfos.size());
            // Trim the cached ad list once it grows too large
            if (htAdInfos.size() > 500) {
                // The bound size()/3 is read again after each removal while later items shift
                // down, so with 501 entries the loop stops at index 125 after removing 125
                // entries, leaving 376.
                for (int index = 0; index < htAdInfos.size() / 3; index++) {
                    htAdInfos.remove(index);
                }
                LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[0], 57) + htAdInfos.size());
            }
            return showMap;
        } catch (Exception e) {
            e.printStackTrace();
            return showMap;
        }
    }
}
