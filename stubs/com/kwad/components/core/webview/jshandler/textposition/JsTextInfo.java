// Stand-in for the Kuaishou ad SDK (not part of this source): a text a web page sends.
package com.kwad.components.core.webview.jshandler.textposition;

import com.kwad.sdk.core.response.base.JsonModel;

public class JsTextInfo extends JsonModel {
    public String text;
}
