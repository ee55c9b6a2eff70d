// Stand-in for the Kuaishou ad SDK (not part of this source): hears the end of a reward ad's video; listeners
// are told in order of priority.
package com.kwad.components.ad.reward.listener;

@SuppressWarnings("rawtypes")
public interface RewardPlayEndListener extends Comparable {
    default void onPlayEnd() {
    }

    default void onAdClosed() {
    }

    default int getPriority() {
        return 0;
    }

    @Override
    default int compareTo(Object another) {
        return getPriority() - ((RewardPlayEndListener) another).getPriority();
    }
}
