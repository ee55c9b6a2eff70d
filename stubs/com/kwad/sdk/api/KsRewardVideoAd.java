// Stands in for the Kuaishou ad SDK (not part of this source): the reward video ad, with the listener through which
// the app hears of its clicks and extra reward checks.
package com.kwad.sdk.api;

public class KsRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onExtraRewardVerify(int extraRewardType);
    }
}
