// Stand-in for the Pangle (CSJ) ad SDK: a splash ad; it closes when skipped or after its five seconds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import standin.ads.PlainAd;

public class CSJSplashAd extends DeliveredAd {
    private SplashAdListener listener;
    private boolean closed;

    CSJSplashAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /** No landing page or download behind the ad. */
    public int getInteractionType() {
        return 0;
    }

    public View getSplashView() {
        final View[] view = new View[1];
        view[0] = view(new PlainAd.Events() {
            public void onShow() {
                if (listener != null) {
                    listener.onSplashAdShow(CSJSplashAd.this);
                }
                PlainAd.countdown(view[0], 5000, null, () -> close(2));
            }

            public void onClick() {
                if (listener != null && !closed) {
                    listener.onSplashAdClick(CSJSplashAd.this);
                }
            }

            public void onClose() {
                close(1);
            }
        });
        return view[0];
    }

    /** @param type 1 skipped, 2 time up */
    private void close(int type) {
        if (!closed) {
            closed = true;
            if (listener != null) {
                listener.onSplashAdClose(this, type);
            }
        }
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
