// Stand-in for the Kuaishou ad SDK (not part of this source): a download status sent to a web page (obfuscated name).
package com.kwad.components.core.webview.a.a;

import com.kwad.sdk.core.response.base.JsonModel;

public class b extends JsonModel {
    public int status;
    public int progress;
}
