// Stand-in for the Kuaishou ad SDK (not part of this source): a count a web card sends.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonModel;

public final class CountHandler {
    public static class HandlerParams extends JsonModel {
        public int count;
    }
}
