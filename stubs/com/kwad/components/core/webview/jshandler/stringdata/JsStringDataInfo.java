// Stand-in for the Kuaishou ad SDK (not part of this source): data a web page sends.
package com.kwad.components.core.webview.jshandler.stringdata;

import com.kwad.sdk.core.response.base.JsonModel;

public class JsStringDataInfo extends JsonModel {
    public String data;
}
