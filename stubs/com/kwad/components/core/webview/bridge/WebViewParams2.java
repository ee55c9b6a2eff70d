// Stand-in for the Kuaishou ad SDK (not part of this source): parameters a web page sends.
package com.kwad.components.core.webview.bridge;

import com.kwad.sdk.core.response.base.JsonModel;

public class WebViewParams2 extends JsonModel {
    public String primaryText;
    public String secondaryText;
    public int code;
    public String extraText;
}
