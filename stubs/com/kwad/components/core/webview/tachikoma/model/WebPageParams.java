// Stand-in for the Kuaishou ad SDK (not part of this source): a web page a TK page asks for.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.JsonModel;

public class WebPageParams extends JsonModel {
    public String url;
    public String title;
    public boolean flag;
}
