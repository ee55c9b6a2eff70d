/*
 * JSON-mapped monitor rules: keyword lists, a bit-flag field, ratio and reporting numbers, and
 * per-app entries. After parsing, afterParseJson moves the entries from appList into appMap keyed
 * by appId and empties the list. Lookups must therefore go through findAppConfig, which falls back
 * to a fixed default key when the given appId is empty or has no entry.
 */
package com.kwad.sdk.crash.online.monitor.config;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.JsonModel;
import com.mv.bl.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@KsJson
public class MonitorRules extends JsonModel {
    public List<String> stackKeywords = new ArrayList<>();
    public List<String> ignoreKeywords = new ArrayList<>();
    public List<String> blockedKeywords = new ArrayList<>();
    public List<String> allowedKeywords = new ArrayList<>();
    // 位标志，由 isFlag*Set 检查
    public int flags;
    public List<MonitorEntry> appList = new ArrayList<>();
    public Map<String, MonitorEntry> appMap = new HashMap<>();

    public double ratio;
    public int reportInterval;
    public int uploadLimit;

    public final boolean isFlag4Set() {
        // Tests bit 2 (value 4). With flags = 5, this method and isFlag1Set return true and
        // isFlag2Set returns false.
        return (flags & (1 << 2)) != 0;
    }

    public final boolean isFlag1Set() {
        return (flags & (1 << 0)) != 0;
    }

    public final boolean isFlag2Set() {
        return (flags & (1 << 1)) != 0;
    }

    public final boolean isFlagsEmpty() {
        return flags == 0;
    }

    @Override
    public void afterParseJson(JSONObject jsonObject) {
        super.afterParseJson(jsonObject);
        // 将列表按 appId 建立索引
        if (appList != null) {
            for(MonitorEntry entry : appList) {
                // A later entry with the same appId replaces an earlier one in the map.
                appMap.put(entry.appId, entry);
            }
            // Emptied so the entries live only in appMap once parsing is done.
            appList.clear();
        }
    }

    @Nullable
    public final MonitorEntry findAppConfig(String appId) {
        MonitorEntry appConfig = null;
        if (appMap != null) {
            if (!TextUtils.isEmpty(appId)) {
                appConfig = appMap.get(appId);
            }
            if (appConfig == null) {
                appConfig = appMap.get(StringDecoder.decode(new byte[]{}, 143));
            }
        }
        return appConfig;
    }

}
