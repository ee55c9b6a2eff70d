// Stand-in for the Kuaishou ad SDK (not part of this source): what the skip view of a splash ad counts down.
package com.kwad.components.ad.splashscreen.local;

import com.kwad.sdk.core.response.base.JsonModel;

public class SplashSkipViewModel extends JsonModel {
    public int skipSecond;
}
