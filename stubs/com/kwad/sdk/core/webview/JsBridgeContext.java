// Stands in for the Kuaishou ad SDK (not part of this source): what the JS handlers of a web page share: the
// ad, the web view, its containers and the screen orientation.
package com.kwad.sdk.core.webview;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.kwad.sdk.core.response.model.AdTemplate;

public class JsBridgeContext {
    public AdTemplate mAdTemplate;
    public WebView webView;
    public ViewGroup rootContainer;
    public ViewGroup containerView;
    public int mScreenOrientation;

    public void setAdTemplate(AdTemplate template) {
        mAdTemplate = template;
    }
}
