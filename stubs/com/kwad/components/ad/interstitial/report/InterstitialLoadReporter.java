// Stand-in for the Kuaishou ad SDK (not part of this source): logs the loads of interstitial ads.
package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class InterstitialLoadReporter {
    private static final InterstitialLoadReporter INSTANCE = new InterstitialLoadReporter();
    private static final String TAG = "InterstitialLoad";
    private long startTime;

    public static InterstitialLoadReporter getInstance() {
        return INSTANCE;
    }

    public void onLoadStart(long posId) {
        startTime = System.currentTimeMillis();
        Log2.debug(TAG, String.valueOf(posId));
    }

    public void onLoadError(int code, String msg, long posId) {
        Log2.debug(TAG, posId + ":" + code + ":" + msg);
    }

    public void onLoadSuccess(AdTemplate adTemplate, boolean fromCache) {
        Log2.debug(TAG, String.valueOf(System.currentTimeMillis() - startTime));
    }

    public void onLoadFinished(AdTemplate adTemplate, boolean fromCache) {
        Log2.debug(TAG, String.valueOf(System.currentTimeMillis() - startTime));
    }
}
