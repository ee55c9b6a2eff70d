// Stand-in for the Kuaishou ad SDK (not part of this source): whether skipping a reward video to its end
// waits a moment: so while a dialog shows.
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardPresenterContext;

public final class RewardDelayChecker {
    public static boolean isDelayNeeded(RewardPresenterContext context) {
        return context.isDialogShowing();
    }
}
