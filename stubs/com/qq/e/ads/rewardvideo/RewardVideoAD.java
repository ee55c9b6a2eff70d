// Stand-in for the Tencent GDT ad SDK: a rewarded video, shown over the activity as a plain view that "plays"
// for five seconds; watched to the end it gives the reward (with the app's verification data), and it closes
// by its close mark.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.qq.e.comm.pi.Bidding;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import standin.ads.PlainAd;

public class RewardVideoAD implements Bidding {
    private final State bid = new State();
    private final String posId;
    private final RewardVideoADListener listener;
    private final Map<String, Object> reward = new HashMap<>();
    private Dialog dialog;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
        PlainAd.track(context);
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        reward.putAll(options.values);
    }

    public void loadAD() {
        PlainAd.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onError(new AdError(AdError.NO_POS_ID, "no placement id"));
                return;
            }
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD(Activity activity) {
        shown = true;
        final View[] view = new View[1];
        PlainAd.Events events = new PlainAd.Events() {
            public void onShow() {
                listener.onADShow();
                listener.onADExpose();
                PlainAd.countdown(view[0], 5000, null, () -> {
                    if (dialog != null) {
                        listener.onVideoComplete();
                        listener.onReward(reward);
                    }
                });
            }

            public void onClick() {
                listener.onADClick();
            }

            public void onClose() {
                destroy();
            }
        };
        view[0] = PlainAd.view(activity, posId, events);
        dialog = PlainAd.fullScreen(activity, view[0], events);
    }

    @Override
    public State bidState() {
        return bid;
    }

    @Override
    public void destroy() {
        Dialog showing = dialog;
        if (showing != null) {
            dialog = null;
            showing.dismiss();
            listener.onADClose();
        }
    }
}
