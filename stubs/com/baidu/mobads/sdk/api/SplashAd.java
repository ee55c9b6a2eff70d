// Stand-in for the Baidu Mobads SDK: a splash ad, shown as a plain view in the container the app gives; it is
// dismissed after five seconds, or skipped by its close mark.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import standin.ads.PlainAd;

public class SplashAd extends BaiduAd {
    private final SplashInteractionListener listener;
    private View view;
    private boolean ended;

    public SplashAd(Context context, String placeId, RequestParameters request, SplashInteractionListener listener) {
        super(context, placeId, request);
        this.listener = listener;
    }

    public void load() {
        PlainAd.post(() -> {
            if (!deliver()) {
                listener.onAdFailed(NO_PLACE_ID_MSG);
                return;
            }
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void loadAndShow(ViewGroup container) {
        load();
        show(container);
    }

    public void show(ViewGroup container) {
        view = PlainAd.view(context, placeId, new PlainAd.Events() {
            public void onShow() {
                listener.onAdPresent();
                listener.onAdExposed();
                PlainAd.countdown(view, 5000, null, () -> end(false));
            }

            public void onClick() {
                if (!ended) {
                    listener.onAdClick();
                }
            }

            public void onClose() {
                end(true);
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
    }

    private void end(boolean skipped) {
        if (!ended) {
            ended = true;
            if (skipped) {
                listener.onAdSkip();
            } else {
                listener.onAdDismissed();
            }
        }
    }

    @Override
    public void destroy() {
        ended = true;
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
