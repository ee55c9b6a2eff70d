// Stand-in for the Kuaishou ad SDK (not part of this source): the figures of a live stream that ended.
package com.kwad.components.ad.reward.model;

public final class AdLiveEndResultData {
    public static class AdLivePushEndInfo {
        public String mDisplayWatchingUserCount;
        public String mDisplayLikeUserCount;
        public long mLiveDuration;
    }
}
