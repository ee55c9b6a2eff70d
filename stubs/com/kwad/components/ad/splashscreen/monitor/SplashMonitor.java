// Stand-in for the Kuaishou ad SDK (not part of this source): logs the skips of splash ads.
package com.kwad.components.ad.splashscreen.monitor;

import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class SplashMonitor {
    private static final SplashMonitor INSTANCE = new SplashMonitor();

    public static SplashMonitor getInstance() {
        return INSTANCE;
    }

    public void reportSkip(AdTemplate adTemplate) {
        AdLog.reportVideoSkip(adTemplate, null);
    }
}
