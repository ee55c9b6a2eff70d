// Stand-in for the Kuaishou ad SDK (not part of this source): the host of a full-screen video ad's page: its ad.
package com.kwad.components.ad.fullscreen;

import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class FullscreenHost {
    private final AdTemplate adTemplate;
    // the common presenters are added once the render mode is known
    public boolean deferCommonPresenter;

    public FullscreenHost(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }

    public AdInfo getAdInfo() {
        return AdInfoHelper2.getAdInfo(adTemplate);
    }

    public boolean isLandscapeAd() {
        return !AdInfoHelper.isVideoPortrait(getAdInfo());
    }
}
