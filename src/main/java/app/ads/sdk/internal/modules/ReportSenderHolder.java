package app.ads.sdk.internal.modules;

import app.callback2.ActivityResultLifecycle;
import app.callback2.AdLifecycleCallbacks;
import app.callback2.AdManager;
import app.callback2.AdSdk;
import app.callback2.AppLifecycleCallbacks;
import app.callback2.AppLifecycleListener;
import app.callback2.LifecycleCallbacks;
import app.callback2.ReportSender;
import app.callback2.ShareCallback;

/**
 * 可选模块的登记处：模块装入时把自己放到对应的字段，未装入的为空，用前先判空
 */
public final class ReportSenderHolder {
    public static LifecycleCallbacks lifecycleCallbacks;
    public static AppLifecycleListener appLifecycleListener;
    public static AppLifecycleListener reportSender;
    public static ActivityResultLifecycle activityResultLifecycle;
    public static AdLifecycleCallbacks adLifecycleCallbacks;
    public static AppLifecycleCallbacks appLifecycleCallbacks;
    public static AppLifecycleCallbacks serviceKey;
    public static ProcessLifecycleCallbacks processLifecycleCallbacks;
    /** 事件上报 */
    public static ReportSender sender;
    public static ReportSender reporter;
    /** 广告位的展示许可与挂载 */
    public static AdSdk splashAdManager;
    public static AdManager adManager;
    /** 支付插件：累计额度 */
    public static ShareCallback callback;

    private ReportSenderHolder() {
    }
}
