// Stand-in for the Kuaishou ad SDK (not part of this source): the presenter of a reward page's ad detail. It
// stands in without the views of that part.
package com.kwad.components.ad.reward.presenter.detail;

import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.sdk.core.response.model.AdTemplate;

public class RewardDetailPresenter extends BasePresenter {
    public RewardDetailPresenter(AdTemplate adTemplate, boolean landscape) {
        this.mAdTemplate = adTemplate;
    }
}
