// Stand-in for the Pangle (CSJ) ad SDK: a feed ad (a self-rendered ad with video and download events).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTFeedAd extends TTNativeAd {
    private VideoAdListener videoListener;

    TTFeedAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    /** Kept for a video ad; the stand-in's ads are not videos. */
    public void setVideoAdListener(VideoAdListener listener) {
        this.videoListener = listener;
    }

    /** Nothing is downloaded: the listener hears the idle state. */
    public void setDownloadListener(TTAppDownloadListener listener) {
        listener.onIdle();
    }

    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdComplete(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);
    }
}
