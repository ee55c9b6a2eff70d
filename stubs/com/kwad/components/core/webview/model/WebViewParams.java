// Stand-in for the Kuaishou ad SDK (not part of this source): the parameters of a web page.
package com.kwad.components.core.webview.model;

import com.kwad.sdk.core.response.base.JsonModel;

public class WebViewParams extends JsonModel {
    public String url;
    public String title;
    public String params;
}
