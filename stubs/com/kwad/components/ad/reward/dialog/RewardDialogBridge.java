// Stand-in for the Kuaishou ad SDK (not part of this source): passes the reward status a page reports on to its dialog.
package com.kwad.components.ad.reward.dialog;

import com.kwad.components.ad.reward.state.RewardPlayInfo;

public interface RewardDialogBridge {
    void forwardEvent(RewardPlayInfo playInfo);
}
