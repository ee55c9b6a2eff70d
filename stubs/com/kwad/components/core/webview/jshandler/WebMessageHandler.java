// Stand-in for the Kuaishou ad SDK (not part of this source): a message a web card sends.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonModel;

public final class WebMessageHandler {
    public static class MessageData extends JsonModel {
        public String message;
    }
}
