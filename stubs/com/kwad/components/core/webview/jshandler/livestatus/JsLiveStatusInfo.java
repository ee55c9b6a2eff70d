// Stand-in for the Kuaishou ad SDK (not part of this source): the live status of a web page.
package com.kwad.components.core.webview.jshandler.livestatus;

import com.kwad.sdk.core.response.base.JsonModel;

public class JsLiveStatusInfo extends JsonModel {
    public int showLiveStatus;
    public int showLiveStyle;
}
