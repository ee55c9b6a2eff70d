// Stands in for the Kuaishou ad SDK (not part of this source): JsBridgeContext of a web card.
package com.kwad.sdk.core.webview;

public class WebCardContext extends JsBridgeContext {
}
