// Stand-in for the Baidu Mobads SDK: a rewarded video; watched to the end it verifies the reward.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd extends VideoAd {
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String placeId, RewardVideoAdListener listener, boolean useSurfaceView) {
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
        listener.onRewardVerify(true);
    }

    void onClosed(float progress) {
        listener.onAdClose(progress);
    }

    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String reason);

        void onAdShow();

        void onAdClick();

        void onAdSkip(float progress);

        void onAdClose(float progress);

        void playCompletion();

        void onRewardVerify(boolean verified);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }
}
