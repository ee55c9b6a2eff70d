// Stand-in for the Kuaishou ad SDK (not part of this source): the base of the presenters of a splash ad's
// page; when bound it reads the page's SplashPageController.
package com.kwad.components.ad.splashscreen.presenter;

import com.kwad.components.ad.splashscreen.SplashPageController;
import com.kwad.sdk.mvp.Presenter;

public class SplashPresenterBase extends Presenter {
    public SplashPageController callerContext;

    @Override
    public void onBind() {
        super.onBind();
        callerContext = (SplashPageController) getCallerContext();
    }
}
