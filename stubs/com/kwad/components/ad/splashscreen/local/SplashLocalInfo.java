// Stand-in for the Kuaishou ad SDK (not part of this source): the local show record of splash ads.
package com.kwad.components.ad.splashscreen.local;

import com.kwad.sdk.core.response.base.JsonModel;

public class SplashLocalInfo extends JsonModel {
    public long recordTime;
    public int recordCount;
}
