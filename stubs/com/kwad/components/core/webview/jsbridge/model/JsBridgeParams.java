// Stand-in for the Kuaishou ad SDK (not part of this source): parameters a web page sends.
package com.kwad.components.core.webview.jsbridge.model;

import com.kwad.sdk.core.response.base.JsonModel;

public class JsBridgeParams extends JsonModel {
    public String url;
    public String packageName;
}
