package ad.feed.overlay;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.caldelio.HeadlineAdAdapter;

import app.util3.LogHelper;

/**
 * 穿山甲 SDK 的准备：按下发的应用 ID 只做一次，之后各代理直接向 TTAdSdk 要广告管理器
 */
public final class AdSdkInitializer {
    private static final AdSdkInitializer INSTANCE = new AdSdkInitializer();

    private String appId = "";
    private TTAdManager adManager;

    private AdSdkInitializer() {
    }

    public static AdSdkInitializer getInstance() {
        return INSTANCE;
    }

    public synchronized void init(String appId) {
        if (adManager != null || TextUtils.isEmpty(appId)) {
            LogHelper.debugPlain(HeadlineAdAdapter.TAG, "init skipped, ready " + (adManager != null));
            return;
        }
        this.appId = appId;
        adManager = TTAdSdk.getAdManager();
        LogHelper.debugPlain(HeadlineAdAdapter.TAG, "init " + appId);
    }

    public boolean isInitialized() {
        return adManager != null;
    }

    public String getAppId() {
        return appId;
    }
}
