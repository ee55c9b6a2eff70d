// Stand-in for the Kuaishou ad SDK (not part of this source): the presenter of the end card of a reward page. It stands in without the views of that part.
package com.kwad.components.ad.reward.presenter;

import com.kwad.sdk.core.response.model.AdTemplate;

public class RewardEndCardPresenter extends BasePresenter {
    public RewardEndCardPresenter(AdTemplate adTemplate, boolean landscape, boolean fromPlayable) {
        this.mAdTemplate = adTemplate;
    }
}
