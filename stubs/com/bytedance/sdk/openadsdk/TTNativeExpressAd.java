// Stand-in for the Pangle (CSJ) ad SDK: a template ad, rendered by the SDK into a view of the asked size.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import standin.ads.PlainAd;

public class TTNativeExpressAd extends DeliveredAd {
    private ExpressAdInteractionListener listener;
    private ExpressVideoAdListener videoListener;
    private boolean canInterruptVideoPlay;
    private final TTAdDislike dislike = new TTAdDislike();

    TTNativeExpressAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Kept for a video ad; the stand-in's ads are not videos. */
    public void setVideoAdListener(ExpressVideoAdListener listener) {
        this.videoListener = listener;
    }

    public void setCanInterruptVideoPlay(boolean can) {
        this.canInterruptVideoPlay = can;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike.setDislikeInteractionCallback(callback);
    }

    public void render() {
        final View view = view(new PlainAd.Events() {
            public void onShow() {
                if (listener != null) {
                    listener.onAdShow(view(this), 0);
                }
            }

            public void onClick() {
                if (listener != null) {
                    listener.onAdClicked(view(this), 0);
                }
            }

            public void onClose() {
                dislike.showDislikeDialog();
            }
        });
        PlainAd.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(view, slot.getWidth(), slot.getHeight());
            }
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }
}
