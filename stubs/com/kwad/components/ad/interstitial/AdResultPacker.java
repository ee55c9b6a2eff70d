// Stand-in for the Kuaishou ad SDK (not part of this source): packs a load result into the ad object the host gets.
package com.kwad.components.ad.interstitial;

import com.kwad.sdk.core.response.model.AdResultData;

final class AdResultPacker {
    static InterstitialHost pack(AdResultData adResultData) {
        return new InterstitialHost(adResultData);
    }
}
