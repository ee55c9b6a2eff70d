// Stand-in for the Tencent GDT ad SDK: an interstitial ad, shown over the activity as a plain view; closing it
// after it was seen earns the reward of a full-screen one.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.pi.Bidding;
import com.qq.e.comm.util.AdError;

import java.util.Collections;

import standin.ads.PlainAd;

public class UnifiedInterstitialAD implements Bidding {
    private final State bid = new State();
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private ADRewardListener rewardListener;
    private VideoOption videoOption;
    private int minVideoDuration;
    private int maxVideoDuration;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
        PlainAd.track(activity);
    }

    public void setVideoOption(VideoOption option) {
        this.videoOption = option;
    }

    public void setMinVideoDuration(int seconds) {
        this.minVideoDuration = seconds;
    }

    public void setMaxVideoDuration(int seconds) {
        this.maxVideoDuration = seconds;
    }

    /** Kept for a video ad; the stand-in's ads are not videos. */
    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        this.mediaListener = listener;
    }

    public void setRewardListener(ADRewardListener listener) {
        this.rewardListener = listener;
    }

    /** 1: a picture-and-text ad (2 would be a video). */
    public int getAdPatternType() {
        return 1;
    }

    public void loadAD() {
        PlainAd.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(AdError.NO_POS_ID, "no placement id"));
                return;
            }
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public void show(Activity activity) {
        final boolean[] seen = new boolean[1];
        PlainAd.Events events = new PlainAd.Events() {
            public void onShow() {
                seen[0] = true;
                listener.onADOpened();
                listener.onADExposure();
            }

            public void onClick() {
                listener.onADClicked();
            }

            public void onClose() {
                if (seen[0] && rewardListener != null) {
                    rewardListener.onReward(Collections.singletonMap("pos_id", posId));
                }
                close();
            }
        };
        dialog = PlainAd.fullScreen(activity, PlainAd.view(activity, posId, events), events);
    }

    /** Takes the ad off the screen; the listener hears it closed. */
    public void close() {
        Dialog shown = dialog;
        if (shown != null) {
            dialog = null;
            shown.dismiss();
            listener.onADClosed();
        }
    }

    @Override
    public State bidState() {
        return bid;
    }

    @Override
    public void destroy() {
        close();
    }
}
