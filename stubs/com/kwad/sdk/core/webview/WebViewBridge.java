// Stands in for the Kuaishou ad SDK (not part of this source): the bridge a web dialog's JS handlers are
// registered on.
package com.kwad.sdk.core.webview;

public class WebViewBridge {
}
