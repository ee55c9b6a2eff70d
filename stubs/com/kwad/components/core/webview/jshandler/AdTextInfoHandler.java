// Stand-in for the Kuaishou ad SDK (not part of this source): the ad texts a web card reads.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonModel;

public final class AdTextInfoHandler {
    public static class AdTextInfo extends JsonModel {
        public String primaryText;
        public String secondaryText;
        public String extraText;
    }
}
