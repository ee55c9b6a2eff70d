// Stand-in for the Tencent GDT ad SDK: its set-up (kept by the SDK's manager). Starting succeeds once the app id
// was given; there is no server to reach.
package com.qq.e.comm.managers;

import android.content.Context;

import standin.ads.PlainAd;

public final class GDTAdSdk {
    private GDTAdSdk() {
    }

    public static void initWithoutStart(Context context, String appId) {
        a.b().a(context, appId);
        PlainAd.track(context);
    }

    public static void start(OnStartListener listener) {
        PlainAd.post(() -> {
            if (a.b().d()) {
                listener.onStartSuccess();
            } else {
                listener.onStartFailed(new IllegalStateException("initWithoutStart was not called"));
            }
        });
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }
}
