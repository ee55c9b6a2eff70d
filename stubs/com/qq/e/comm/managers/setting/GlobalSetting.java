// Stand-in for the Tencent GDT ad SDK: settings the app gives for all ads.
package com.qq.e.comm.managers.setting;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class GlobalSetting {
    private static final Map<String, Boolean> agreeReadPrivacyInfo = new HashMap<>();
    private static final JSONObject settings = new JSONObject();

    private GlobalSetting() {
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> agree) {
        agreeReadPrivacyInfo.putAll(agree);
    }

    public static JSONObject getSettings() {
        return settings;
    }
}
