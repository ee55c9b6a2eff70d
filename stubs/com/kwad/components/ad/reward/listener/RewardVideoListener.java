// Stand-in for the Kuaishou ad SDK (not part of this source): hears a reward ad's video and page.
package com.kwad.components.ad.reward.listener;

public interface RewardVideoListener {
    void onVideoPlayStart();

    void onVideoPlayEnd();

    void onVideoPlayError(int what, int extra);

    void onVideoSkipToEnd(long playDurationMs);

    void onPageClose();
}
