// Stand-in for the Kuaishou ad SDK (not part of this source): data a web card sends.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonModel;

public final class JsDataHandler {
    public static class JsHandlerData extends JsonModel {
        public String data;
    }
}
