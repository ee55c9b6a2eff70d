// Stand-in for the Kuaishou ad SDK (not part of this source): the splash ads cached ahead.
package com.kwad.components.ad.splashscreen;

import com.kwad.sdk.core.response.base.JsonModel;

public final class SplashPreloadManager {
    public static class PreLoadItem extends JsonModel {
        public long cacheTime;
        public long expiredTime;
        public String preloadId;
        public int materialType;
    }
}
