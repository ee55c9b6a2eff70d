// Stand-in for the Kuaishou ad SDK (not part of this source): a creative id a web card reads.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonModel;

public final class CreativeIdJsHandler {
    public static class JsCreativeData extends JsonModel {
        public long creativeId;
    }
}
