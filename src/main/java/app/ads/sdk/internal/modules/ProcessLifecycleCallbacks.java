package app.ads.sdk.internal.modules;

import android.app.Application;
import android.content.Context;

import app.ads.sdk.internal.modules.callback.AdViewCallback;

/**
 * 需要先完成准备（如隐私确认）再放行 SDK 的模块
 */
public interface ProcessLifecycleCallbacks {
    void addFinishCallback(AdViewCallback callback);

    void onAppCreate(Application application);

    void init(Context context);
}
