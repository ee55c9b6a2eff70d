// Stand-in for the Kuaishou ad SDK (not part of this source): a result a web card reports.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonModel;

public final class JsResultHandler {
    public static class JsHandlerResult extends JsonModel {
        public int errorCode;
        public int code;
        public long timestamp;
        public boolean success;
    }
}
