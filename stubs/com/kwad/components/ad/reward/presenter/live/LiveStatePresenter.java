// Stand-in for the Kuaishou ad SDK (not part of this source): the presenter of the live state of a reward live ad. It stands
// in without the views of that part.
// Of that part it hosts the live end page: the live player (not present here) tells it the stream ended, with its figures.
package com.kwad.components.ad.reward.presenter.live;

import android.view.ViewGroup;

import com.kwad.components.ad.reward.model.AdLiveEndResultData;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.tips.LiveEndPage;

public class LiveStatePresenter extends BasePresenter {
    public void onLiveEnd(AdLiveEndResultData.AdLivePushEndInfo endInfo) {
        LiveEndPage endPage = new LiveEndPage(rewardContext);
        endPage.inflate((ViewGroup) getRootView());
        endPage.bind(rewardContext);
        endPage.bindLiveInfo(rewardContext, endInfo, rewardContext.mPlayDurationMs);
    }
}
