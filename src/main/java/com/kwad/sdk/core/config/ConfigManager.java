/*
 * Keeps a static registry of config items grouped by key and moves their values between three
 * places: a JSON object, the items' in-memory values and one SharedPreferences store. register
 * adds an item to the set for its key; applyJson passes the JSON to every item whose key it
 * contains; saveAll writes every item into one editor and commits once; loadAll and loadItem read
 * stored values back. The store is fetched lazily and cached in a static field. Only items
 * registered before a call take part in it.
 */
package com.kwad.sdk.core.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.config.item.ConfigItem;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.PreferenceUtils;

import app.codec.strings.decode.StringDecoder;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

/**
 * 运行时配置管理中心
 */
public final class ConfigManager {
    /**
     * Stays null until getPreferences first gets a non-null store from PreferenceUtils, so every
     * call retries until then.
     */
    private static SharedPreferences preferences = null;
    /**
     * One key can map to several items; copy-on-write sets let applyJson, writeAll and readAll
     * iterate over a snapshot while items are added.
     */
    public static final Map<String, Set<ConfigItem>> itemsByKey = new ConcurrentHashMap<>();

    private static SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = PreferenceUtils.getSharedPreferences(StringDecoder.decodeString(new byte[] {}, 201));
        }
        return preferences;
    }

    /**
     * Items with a null or empty key are dropped without notice; adding an equal item again leaves
     * the set unchanged.
     */
    public static <T> void register(@NonNull ConfigItem<T> configItem) {
        String key = configItem.getKey();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        Set<ConfigItem> set = getItemSet(key);
        if (set == null) {
            set = new CopyOnWriteArraySet<>();
            itemsByKey.put(key, set);
        }
        set.add(configItem);
    }

    @WorkerThread
    public static synchronized void saveAll(Context context) {//把所有配置项写入本地
        try {
            final SharedPreferences preferences = getPreferences();
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                writeAll(editor);
                // commit writes synchronously, which is why this runs on a worker thread.
                editor.commit();
            }
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    @WorkerThread
    public static synchronized void loadAll(Context context) {//从本地读取
        final SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            // Failures are caught per item inside readAll, so one bad item does not stop the
            // others from loading.
            readAll(preferences);
        }
    }

    @Nullable
    private static Set<ConfigItem> getItemSet(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return itemsByKey.get(key);
    }

    /**
     * Each matching item gets the whole object, not just its value: with {"a":1} and items under
     * keys a and b, only the a items parse.
     */
    public static void applyJson(JSONObject json) { //更新显存api
        if (json == null) {
            return;
        }
        for (String key : itemsByKey.keySet()) {
            Set set = itemsByKey.get(key);
            if (set != null && !set.isEmpty() && json.has(key)) {//先判断key
                Iterator iterator = set.iterator();
                while (iterator.hasNext()) {
                    ConfigItem next = (ConfigItem) iterator.next();
                    if (next != null) {
                        next.parseJson(json);
                    }
                }
            }
        }
    }

    /**
     * Collecting every item in a single editor lets saveAll commit them all in one write.
     */
    private static void writeAll(SharedPreferences.Editor editor) {//把当前显存写入本地
        if (editor == null) {
            return;
        }
        for (String key : itemsByKey.keySet()) {
            Set set = itemsByKey.get(key);
            if (set != null && !set.isEmpty()) {
                Iterator iterator = set.iterator();
                while (iterator.hasNext()) {
                    ConfigItem next = (ConfigItem) iterator.next();
                    if (next != null) {
                        next.saveTo(editor);
                    }
                }
            }
        }
    }

    private static void readAll(SharedPreferences preferences) {//取出之前保存的值 重新赋予显存
        if (preferences == null) {
            return;
        }
        for (String key : itemsByKey.keySet()) {
            Set<ConfigItem> set = itemsByKey.get(key);
            if (set != null && !set.isEmpty()) {
                for (ConfigItem next : set) {
                    if (next != null) {
                        try {
                            next.loadFrom(preferences);
                        } catch (Exception e) {
                            Log2.printStackTraceOnly(e);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads one item straight from the store, whether or not it was registered; a failing read is
     * only logged.
     */
    public static void loadItem(Context context, ConfigItem<?> configItem) {
        if (configItem == null) {
            return;
        }
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            try {
                configItem.loadFrom(preferences);
            } catch (Exception e) {
                Log2.printStackTraceOnly(e);
            }
        }
    }

}
