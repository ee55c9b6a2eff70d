// Stand-in for the Kuaishou ad SDK (not part of this source): the web view state sent to a TK page.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.JsonModel;

public class WebViewState extends JsonModel {
    public int resultCode;
    public boolean visible;
    public boolean enabled;
}
