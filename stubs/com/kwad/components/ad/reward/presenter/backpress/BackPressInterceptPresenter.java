// Stand-in for the Kuaishou ad SDK (not part of this source): takes the back key of a reward page while the
// reward is not yet earned, and offers the retain dialog instead.
package com.kwad.components.ad.reward.presenter.backpress;

import com.kwad.components.ad.reward.RewardPageInfo;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.BasePresenter;

public class BackPressInterceptPresenter extends BasePresenter {
    public BackPressHandleResult handleBackPress() {
        if (rewardContext == null || rewardContext.isRewardVerified() || rewardContext.isDialogShowing()) {
            return BackPressHandleResult.NOT_HANDLED;
        }
        RewardPresenterContext.showDialog(rewardContext, RewardPageInfo.createRewardBar(rewardContext, null),
                new RewardPageInfo.Callback() {
                    @Override
                    public void onResult(boolean result) {
                        rewardContext.finishPage();
                    }
                });
        return BackPressHandleResult.HANDLED;
    }
}
