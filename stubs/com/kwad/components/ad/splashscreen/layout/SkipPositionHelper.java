// Stand-in for the Kuaishou ad SDK (not part of this source): where a splash ad's skip button sits.
package com.kwad.components.ad.splashscreen.layout;

import com.kwad.sdk.core.response.model.AdInfo;

public final class SkipPositionHelper {
    public static boolean isOnRight(AdInfo adInfo) {
        return adInfo.adSplashInfo.skipButtonPosition == 0;
    }
}
