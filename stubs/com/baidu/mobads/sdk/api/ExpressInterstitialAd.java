// Stand-in for the Baidu Mobads SDK: an interstitial ad, shown over the activity as a plain view.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import standin.ads.PlainAd;

public class ExpressInterstitialAd extends BaiduAd {
    private ExpressInterstitialListener listener;
    private Dialog dialog;

    public ExpressInterstitialAd(Context context, String placeId) {
        super(context, placeId, null);
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        PlainAd.post(() -> {
            if (!deliver()) {
                listener.onAdFailed(NO_PLACE_ID, NO_PLACE_ID_MSG);
                return;
            }
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(Activity activity) {
        PlainAd.Events events = new PlainAd.Events() {
            public void onShow() {
                listener.onADExposed();
            }

            public void onClick() {
                listener.onAdClick();
            }

            public void onClose() {
                destroy();
            }
        };
        dialog = PlainAd.fullScreen(activity, PlainAd.view(activity, placeId, events), events);
    }

    @Override
    public void destroy() {
        Dialog showing = dialog;
        if (showing != null) {
            dialog = null;
            showing.dismiss();
            listener.onAdClose();
        }
    }
}
