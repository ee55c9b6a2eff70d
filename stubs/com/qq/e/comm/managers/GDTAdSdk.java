// Stand-in for the Tencent GDT ad SDK: its set-up. Starting always succeeds; there is no server to reach.
package com.qq.e.comm.managers;

import android.content.Context;

import standin.ads.PlainAd;

public final class GDTAdSdk {
    private static String appId;

    private GDTAdSdk() {
    }

    public static void initWithoutStart(Context context, String appId) {
        GDTAdSdk.appId = appId;
        PlainAd.track(context);
    }

    public static void start(OnStartListener listener) {
        PlainAd.post(() -> {
            if (appId != null) {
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
