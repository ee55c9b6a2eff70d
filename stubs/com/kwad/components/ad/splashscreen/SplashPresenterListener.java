// Stand-in for the Kuaishou ad SDK (not part of this source): a presenter of a splash ad that hears the page.
package com.kwad.components.ad.splashscreen;

public interface SplashPresenterListener {
    void onVisibilityChanged(int visibility);

    void updateSubText(int type, String text);
}
