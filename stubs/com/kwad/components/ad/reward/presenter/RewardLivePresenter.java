// Stand-in for the Kuaishou ad SDK (not part of this source): the presenter of the live part of a reward page. It stands in without the views of that part.
// Of that part it hosts the live ad's tip card: once bound, the card (if the page has its view) shows the ad's tip.
package com.kwad.components.ad.reward.presenter;

import android.view.ViewGroup;

import com.kwad.components.ad.reward.tips.CardTipsPresenter;
import com.kwad.components.ad.reward.tips.TipsModel;
import com.kwad.sdk.R;

public class RewardLivePresenter extends BasePresenter {
    @Override
    public void onBindPresenter() {
        super.onBindPresenter();
        ViewGroup root = (ViewGroup) getRootView();
        if (root != null && root.findViewById(R.id.ksad_card_tips_view) != null) {
            CardTipsPresenter tips = new CardTipsPresenter(rewardContext);
            tips.initView(root);
            tips.bindModel(new TipsModel(mAdTemplate));
            tips.startEntryAnimation(null, 0L);
        }
    }
}
