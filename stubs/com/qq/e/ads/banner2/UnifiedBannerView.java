// Stand-in for the Tencent GDT ad SDK: a banner, itself the view the app places; it holds the ad as a plain
// view once loaded. No server prices it: its ECPM is -1 until the app tells it the price it won at.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import standin.ads.PlainAd;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private int ecpm = -1;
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

    public int getECPM() {
        return ecpm;
    }

    public void sendWinNotification(int price) {
        ecpm = price;
    }

    public void sendLossNotification(int price, int reason, String winner) {
        destroy();
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public String getApkInfoUrl() {
        return null;
    }

    public void destroy() {
        removeAllViews();
    }
}
