// Stand-in for the Kuaishou ad SDK (not part of this source): decides what an interstitial ad does on a click.
package com.kwad.components.ad.interstitial.helper;

import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class InterstitialHelper {
    // a click that opens the ad's page closes the ad
    public static boolean shouldCloseAfterClick(AdTemplate adTemplate) {
        return AdInfoHelper.isLandingPageEnabled(AdInfoHelper2.getAdInfo(adTemplate));
    }
}
