// Stand-in for the Kuaishou ad SDK (not part of this source): parameters a web card sends.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonModel;

public final class JsParamHandler {
    public static class Params extends JsonModel {
        public String data;
    }
}
