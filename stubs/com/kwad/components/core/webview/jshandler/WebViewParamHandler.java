// Stand-in for the Kuaishou ad SDK (not part of this source): parameters of a web view.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonModel;
import com.kwad.sdk.core.webview.api.model.TemplateMeta;

public final class WebViewParamHandler {
    public static class WebViewParam extends JsonModel {
        public boolean enabled;
        public String data;
        public int code;
        public TemplateMeta templateMeta;
    }
}
