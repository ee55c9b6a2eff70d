// Stand-in for the Kuaishou ad SDK (not part of this source): opens the landing page of a reward ad once its
// video is done, when the ad has one.
package com.kwad.components.ad.reward;

import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;

public final class RewardPageLauncher {
    public static void launch(RewardPresenterContext context) {
        if (context.mEndPageShown || !AdInfoHelper.shouldShowLandingPage(AdInfoHelper2.getAdInfo(context.mAdTemplate))) {
            return;
        }
        context.mEndPageShown = AdWebViewActivityProxy.launch(context.mContext, context.mAdTemplate);
    }
}
