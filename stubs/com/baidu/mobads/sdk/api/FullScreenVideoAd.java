// Stand-in for the Baidu Mobads SDK: a full-screen video without reward.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class FullScreenVideoAd extends VideoAd {
    private final FullScreenVideoAdListener listener;

    public FullScreenVideoAd(Context context, String placeId, FullScreenVideoAdListener listener,
            boolean useSurfaceView) {
        super(context, placeId);
        this.listener = listener;
    }

    void onLoaded() {
        listener.onAdLoaded();
    }

    void onFailed(String reason) {
        listener.onAdFailed(reason);
    }

    void onShown() {
        listener.onAdShow();
    }

    void onClicked() {
        listener.onAdClick();
    }

    void onPlayed() {
        listener.playCompletion();
    }

    void onClosed(float progress) {
        listener.onAdClose(progress);
    }

    public interface FullScreenVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String reason);

        void onAdShow();

        void onAdClick();

        void onAdSkip(float progress);

        void onAdClose(float progress);

        void playCompletion();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }
}
