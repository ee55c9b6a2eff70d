// Stand-in for the Baidu Mobads SDK: what an interstitial ad tells the app.
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onADLoaded();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onAdFailed(int code, String message);

    void onNoAd(int code, String message);

    void onADExposed();

    void onADExposureFailed();

    void onAdClick();

    void onAdClose();

    void onLpClosed();

    default void onVideoDownloadSuccess() {
    }

    default void onVideoDownloadFailed() {
    }
}
