// Stand-in for the Kuaishou ad SDK (not part of this source): the base of the presenters of a banner ad's
// page; when bound it reads the page's state and builds its views.
package com.kwad.components.ad.banner.page;

import com.kwad.sdk.mvp.Presenter;

public class BannerPresenter extends Presenter {
    public BannerCallerContext callerContext;

    public void initViews() {
    }

    @Override
    public void onBind() {
        super.onBind();
        callerContext = (BannerCallerContext) getCallerContext();
        initViews();
    }
}
