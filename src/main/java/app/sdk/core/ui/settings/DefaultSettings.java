package app.sdk.core.ui.settings;

import android.text.TextUtils;

import app.ads.sdk.SdkManager;
import app.util3.DeviceInfo;

/**
 * 远程配置没有给出时用的默认值，取自应用清单的 meta-data
 */
public final class DefaultSettings {
    private static final String KEY_NOTICE = "notice_default";
    private static final String KEY_CODE = "notice_code";
    private static final DefaultSettings INSTANCE = new DefaultSettings();

    private DefaultSettings() {
    }

    public static DefaultSettings getInstance() {
        return INSTANCE;
    }

    public String getDefaultNotice() {
        return DeviceInfo.getMetaData(SdkManager.instance().getContext(), KEY_NOTICE);
    }

    public int getDefaultCode() {
        String code = DeviceInfo.getMetaData(SdkManager.instance().getContext(), KEY_CODE);
        if (TextUtils.isEmpty(code)) {
            return 0;
        }
        try {
            return Integer.parseInt(code.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
