package app.ads.sdk.internal.modules.callback;

/**
 * 模块完成了它的准备工作
 */
public interface AdViewCallback {
    void onFinish();
}
