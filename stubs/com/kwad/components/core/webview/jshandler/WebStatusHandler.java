// Stand-in for the Kuaishou ad SDK (not part of this source): the status of a web card.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonModel;

public final class WebStatusHandler {
    public static class StatusInfo extends JsonModel {
        public int status;
    }
}
