// Stand-in for the Kuaishou ad SDK (not part of this source): logs the material preloads of interstitial ads.
package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class InterstitialPreloadReporter {
    private static final InterstitialPreloadReporter INSTANCE = new InterstitialPreloadReporter();
    private static final String TAG = "InterstitialPreload";

    public static InterstitialPreloadReporter getInstance() {
        return INSTANCE;
    }

    public void reportPreloadStart(AdTemplate adTemplate) {
        Log2.debug(TAG, String.valueOf(adTemplate));
    }

    public void reportPreloadError(AdTemplate adTemplate, String msg) {
        Log2.debug(TAG, msg);
    }
}
