// Stand-in for the Kuaishou ad SDK (not part of this source): a position a web page sends.
package com.kwad.components.core.webview.jshandler.textposition;

import com.kwad.sdk.core.response.base.JsonModel;

public class JsPositionInfo extends JsonModel {
    public int x;
    public int y;
    public int type;
    public String unit;
}
