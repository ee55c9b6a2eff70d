// Stand-in for the Pangle (CSJ) ad SDK: its entry point. No network; see standin.ads.PlainAd.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
