// Stand-in for the Kuaishou ad SDK (not part of this source): the ad events a web card reports.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonModel;

public final class AdEventHandler {
    public static class AdEvent extends JsonModel {
        public String type;
    }
}
