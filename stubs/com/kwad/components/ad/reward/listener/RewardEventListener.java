// Stand-in for the Kuaishou ad SDK (not part of this source): hears the user skip a reward ad's video.
package com.kwad.components.ad.reward.listener;

public interface RewardEventListener {
    void onSkip();
}
