// Stand-in for the Tencent GDT ad SDK: a banner, itself the view the app places; it holds the ad as a plain
// view once loaded. No server prices it: its ECPM is -1 until the app tells it the price it won at.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.Bidding;
import com.qq.e.comm.util.AdError;

import standin.ads.PlainAd;

public class UnifiedBannerView extends FrameLayout implements Bidding {
    private final State bid = new State();
    private final String posId;
    private final UnifiedBannerADListener listener;
    private int refreshSeconds;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        PlainAd.track(activity);
    }

    public void setRefresh(int seconds) {
        this.refreshSeconds = seconds;
    }

    public void loadAD() {
        PlainAd.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(AdError.NO_POS_ID, "no placement id"));
                return;
            }
            removeAllViews();
            addView(PlainAd.view(getContext(), posId, new PlainAd.Events() {
                public void onShow() {
                    listener.onADExposure();
                }

                public void onClick() {
                    listener.onADClicked();
                }

                public void onClose() {
                    listener.onADClosed();
                }
            }), new LayoutParams(-1, -1));
            listener.onADReceive();
        });
    }

    @Override
    public State bidState() {
        return bid;
    }

    @Override
    public void destroy() {
        removeAllViews();
    }
}
