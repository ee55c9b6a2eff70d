// Stand-in for the Kuaishou ad SDK (not part of this source): loads ads for the host and keeps the ad objects
// it handed out. Loads go through the cache-aware AdRequestDispatcher.
package com.kwad.components.ad;

import com.kwad.components.core.cache.AdObjectCache;
import com.kwad.components.core.cache.AdRequestDispatcher;
import com.kwad.components.core.request.model.AdRequestModel;

import java.util.List;

public final class KsAdLoadManager {
    private static final KsAdLoadManager INSTANCE = new KsAdLoadManager();

    public static KsAdLoadManager getInstance() {
        return INSTANCE;
    }

    public static KsAdLoadManager d() {
        return INSTANCE;
    }

    public void loadAd(AdRequestModel request) {
        AdRequestDispatcher.getInstance().loadAd(request);
    }

    public void loadAds(AdRequestModel request) {
        loadAd(request);
    }

    public void a(AdRequestModel request) {
        loadAd(request);
    }

    public void recordLoadedAds(List<?> ads) {
        for (Object ad : ads) {
            AdObjectCache.getInstance().add(ad);
        }
    }

    public void a(List<?> ads) {
        recordLoadedAds(ads);
    }
}
