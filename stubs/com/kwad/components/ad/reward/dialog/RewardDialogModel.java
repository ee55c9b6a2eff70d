// Stand-in for the Kuaishou ad SDK (not part of this source): the state of a reward ad's TK dialog.
package com.kwad.components.ad.reward.dialog;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.state.RewardPlayInfo;
import com.kwad.components.ad.reward.state.RewardStateManager;
import com.kwad.components.core.webview.tachikoma.dialog.TkDialogContext;

public class RewardDialogModel extends TkDialogContext {
    private final RewardPresenterContext presenterContext;

    public RewardDialogModel(RewardPresenterContext presenterContext) {
        this.presenterContext = presenterContext;
    }

    public RewardPresenterContext getPresenterContext() {
        return presenterContext;
    }

    public void handlePlayInfo(RewardPlayInfo playInfo) {
        RewardStateManager.getInstance().updateState(presenterContext.mAdTemplate, playInfo);
    }
}
