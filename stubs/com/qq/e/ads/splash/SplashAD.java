// Stand-in for the Tencent GDT ad SDK: a splash ad. Fetched from the request alone, shown as a plain view in
// the container the app gives; it counts down five seconds and is dismissed then or when skipped.
package com.qq.e.ads.splash;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.pi.Bidding;
import com.qq.e.comm.util.AdError;

import standin.ads.PlainAd;

public class SplashAD implements Bidding {
    private final State bid = new State();
    /** How long a fetched ad may wait to be shown. */
    private static final long VALID_MS = 30 * 60 * 1000L;
    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private View view;
    private boolean dismissed;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this(context, posId, listener, 0);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        PlainAd.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(AdError.NO_POS_ID, "no placement id"));
            } else {
                listener.onADLoaded(System.currentTimeMillis() + VALID_MS);
            }
        });
    }

    public void fetchAndShowIn(ViewGroup container) {
        fetchAdOnly();
        if (!TextUtils.isEmpty(posId)) {
            showAd(container);
        }
    }

    public void showAd(ViewGroup container) {
        view = PlainAd.view(context, posId, new PlainAd.Events() {
            public void onShow() {
                listener.onADPresent();
                listener.onADExposure();
                PlainAd.countdown(view, 5000, left -> {
                    if (!dismissed) {
                        listener.onADTick(left);
                    }
                }, SplashAD.this::destroy);
            }

            public void onClick() {
                if (!dismissed) {
                    listener.onADClicked();
                }
            }

            public void onClose() {
                destroy();
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
    }

    @Override
    public State bidState() {
        return bid;
    }

    @Override
    public void destroy() {
        if (view != null && !dismissed) {
            dismissed = true;
            listener.onADDismissed();
        }
    }
}
