// Stand-in for the Kuaishou ad SDK (not part of this source): a mode a web card sends.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonModel;

public final class ModeHandler {
    public static class JsHandlerParams extends JsonModel {
        public int mode;
    }
}
