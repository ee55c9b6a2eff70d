// Stand-in for the Kuaishou ad SDK (not part of this source): data a web page sends.
package com.kwad.components.core.webview.jshandler.datainfo;

import com.kwad.sdk.core.response.base.JsonModel;

public class JsDataInfo extends JsonModel {
    public String data;
}
