// Stand-in for the Kuaishou ad SDK (not part of this source): reads the settings of an interstitial ad.
package com.kwad.components.ad.interstitial.helper;

import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;

public final class InterstitialAdHelper {
    // seconds a playable interstitial counts down before it closes itself
    public static int getCountdownDuration(AdInfo adInfo) {
        return (int) (AdInfoHelper.getPlayableCloseMs(adInfo) / 1000);
    }
}
