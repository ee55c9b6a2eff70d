// Stand-in for the Kuaishou ad SDK (not part of this source): parameters of a web view.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonModel;

public final class WebViewParamsJsHandler {
    public static class WebViewParams extends JsonModel {
        public long creativeId;
        public int adStyle;
    }
}
