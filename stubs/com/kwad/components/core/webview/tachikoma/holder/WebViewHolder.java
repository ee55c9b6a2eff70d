// Stand-in for the Kuaishou ad SDK (not part of this source): holds the web view of an ad page.
package com.kwad.components.core.webview.tachikoma.holder;

public class WebViewHolder {
}
