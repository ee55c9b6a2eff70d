// Stand-in for the Kuaishou ad SDK (not part of this source): an action a web card reports.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonModel;

public final class WebActionHandler {
    public static class ActionData extends JsonModel {
        public String action;
    }
}
