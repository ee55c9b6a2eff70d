// Stand-in for the Kuaishou ad SDK (not part of this source): the base of the presenters of an interstitial
// ad's page; when bound it reads the page's InterstitialPresenter state and shows the page.
package com.kwad.components.ad.interstitial.presenter;

import com.kwad.sdk.mvp.Presenter;

public class InterstitialPageBase extends Presenter {
    public InterstitialPresenter callerContext;

    public void onPageShow() {
    }

    @Override
    public void onBind() {
        super.onBind();
        callerContext = (InterstitialPresenter) getCallerContext();
        onPageShow();
    }
}
