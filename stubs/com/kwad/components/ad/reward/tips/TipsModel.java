// Stand-in for the Kuaishou ad SDK (not part of this source): the ad a tips view shows.
package com.kwad.components.ad.reward.tips;

import com.kwad.sdk.core.response.model.AdTemplate;

public class TipsModel {
    private final AdTemplate adTemplate;

    public TipsModel(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
