package app.ads.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import ad.bridge.AdLayerManager;
import ad.bridge.Tracker;
import app.config3.RemoteConfig;
import app.config3.XmlConfig;
import app.util3.LogHelper;
import app.util3.MmkvPrefs;
import framework.sdk.state.manager.core.AdState;
import framework.sdk.state.manager.core.SdkStatus;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告 SDK 的总入口：持有 Application 和当前页面，把应用与页面的生命周期转给广告层，
 * 记下调试、启用状态，以及远程下发的配置和渠道。
 */
public class SdkManager {
    private static final String TAG = "SdkManager";
    private static final String KEY_CONFIG = "sdk_remote_config";
    private static final String KEY_CHANNEL = "sdk_channel";
    /** 远程配置里以 JSON 放着的那份激活配置 */
    private static final String KEY_ACTIVE = "active_config";

    /** 渠道、设备等信息有变化 */
    public interface InfoListener {
        void onInfoChanged(String key, String value);
    }

    /** 配置状态：RUNNING 为下发的配置本身，IDLE 为从中读出的激活配置 */
    public interface StateListener {
        void onStateChanged(AdState state, SdkStatus status);
    }

    private static final SdkManager INSTANCE = new SdkManager();

    private Application application;
    private WeakReference<Activity> mainActivity = new WeakReference<>(null);
    private WeakReference<Activity> topActivity = new WeakReference<>(null);
    private boolean debugMode = false;
    private boolean adsEnabled = false;
    private boolean initialized = false;
    private XmlConfig xmlConfig;
    private final List<InfoListener> infoListeners = new CopyOnWriteArrayList<>();
    private final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();

    private SdkManager() {
    }

    public static SdkManager instance() {
        return INSTANCE;
    }

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    // ---------------------------------------------------------------- 应用与页面

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application;
    }

    /** 宿主指定的主页面，没有时为最上层的页面 */
    public Activity getActivity() {
        Activity activity = mainActivity.get();
        return activity != null && !activity.isFinishing() ? activity : getCurrentActivity();
    }

    public void setActivity(Activity activity) {
        mainActivity = new WeakReference<>(activity);
        topActivity = new WeakReference<>(activity);
    }

    /** 最近一个回到前台的页面 */
    public Activity getCurrentActivity() {
        return topActivity.get();
    }

    public Activity getTopActivity() {
        return getCurrentActivity();
    }

    public void applicationAttachBaseContext(Application application, Context base) {
        this.application = application;
        AdLayerManager.getInstance().applicationAttachBaseContext(application, base);
    }

    public void applicationOnCreate(Application application) {
        this.application = application;
        AdLayerManager.getInstance().applicationOnCreate(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity.get() == activity) {
                    topActivity = new WeakReference<>(null);
                }
                if (mainActivity.get() == activity) {
                    mainActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public void activityOnCreate(Activity activity) {
        topActivity = new WeakReference<>(activity);
        AdLayerManager.getInstance().activityOnCreate(activity);
    }

    public void activityOnResume(Activity activity) {
        topActivity = new WeakReference<>(activity);
        AdLayerManager.getInstance().activityOnResume(activity);
    }

    public void activityOnPause(Activity activity) {
        AdLayerManager.getInstance().activityOnPause(activity);
    }

    // ---------------------------------------------------------------- 状态

    /** 宿主完成初始化 */
    public void init() {
        initialized = true;
        xmlConfig = XmlConfig.parse(MmkvPrefs.getString3(KEY_CONFIG, ""));
        LogHelper.debugPlain(TAG, "init, debug " + debugMode);
        notifyState();
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isSdkInitialized() {
        return initialized;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setAdsEnabled(boolean enabled) {
        this.adsEnabled = enabled;
    }

    public boolean isAdsEnabled() {
        return adsEnabled;
    }

    public boolean isEnabled() {
        return adsEnabled;
    }

    /** 用户同意后才上报 */
    public boolean isReportEnabled() {
        return adsEnabled;
    }

    // ---------------------------------------------------------------- 配置与渠道

    public XmlConfig getXmlConfig() {
        return xmlConfig;
    }

    public XmlConfig getConfig() {
        return xmlConfig;
    }

    /** 远程配置里激活中的那份（JSON），没有或读不出时为 null */
    public RemoteConfig getActiveConfig() {
        String json = xmlConfig == null ? "" : xmlConfig.get(KEY_ACTIVE, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, RemoteConfig.class);
        } catch (JsonSyntaxException e) {
            LogHelper.debugPlain(TAG, "bad active config: " + e.getMessage());
            return null;
        }
    }

    public RemoteConfig getRemoteConfig() {
        return getActiveConfig();
    }

    /** 远程下发的配置（XML）到达：解析并留存 */
    public void updateConfig(String xml) {
        XmlConfig config = XmlConfig.parse(xml);
        if (config != null) {
            xmlConfig = config;
            MmkvPrefs.putString3(KEY_CONFIG, xml);
            notifyInfo(KEY_CONFIG, xml);
            notifyState();
        }
    }

    public void updateChannel(String channel) {
        if (TextUtils.isEmpty(channel) || channel.equals(MmkvPrefs.getString3(KEY_CHANNEL, ""))) {
            return;
        }
        MmkvPrefs.putString3(KEY_CHANNEL, channel);
        notifyInfo(KEY_CHANNEL, channel);
    }

    public void addInfoListener(InfoListener listener) {
        infoListeners.add(listener);
    }

    public void addStateListener(StateListener listener) {
        stateListeners.add(listener);
    }

    /** 告诉监听者两份配置各自是否已有 */
    private void notifyState() {
        SdkStatus config = xmlConfig != null ? SdkStatus.STARTED : SdkStatus.FAILED;
        SdkStatus active = getActiveConfig() != null ? SdkStatus.STARTED : SdkStatus.FAILED;
        for (StateListener listener : stateListeners) {
            listener.onStateChanged(AdState.RUNNING, config);
            listener.onStateChanged(AdState.IDLE, active);
        }
    }

    private void notifyInfo(String key, String value) {
        for (InfoListener listener : infoListeners) {
            listener.onInfoChanged(key, value);
        }
    }

    /** 归因到的渠道上报一次启动 */
    public void reportLaunch(String appKey, String channel, int flag) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appKey", appKey);
        params.put("channel", channel);
        params.put("flag", String.valueOf(flag));
        Tracker.shared().logEvent("launch", params);
        updateChannel(channel);
    }
}
