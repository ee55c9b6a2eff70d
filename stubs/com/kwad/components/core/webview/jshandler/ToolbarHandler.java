// Stand-in for the Kuaishou ad SDK (not part of this source): the toolbar state of a web card.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonModel;

public final class ToolbarHandler {
    public static class ToolbarState extends JsonModel {
        public int type;
        public int status;
    }
}
