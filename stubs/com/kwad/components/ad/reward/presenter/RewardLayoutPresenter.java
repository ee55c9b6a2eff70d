// Stand-in for the Kuaishou ad SDK (not part of this source): the presenter of the layout of a reward page. It stands in without the views of that part.
package com.kwad.components.ad.reward.presenter;

import android.view.ViewGroup;

import com.kwad.sdk.core.response.model.AdInfo;

public class RewardLayoutPresenter extends BasePresenter {
    public RewardLayoutPresenter(AdInfo adInfo, ViewGroup rootView) {
    }
}
