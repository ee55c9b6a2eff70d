// Stand-in for the Kuaishou ad SDK (not part of this source): a custom bridge a TK dialog may be given.
package com.kwad.components.core.webview.tachikoma;

public interface TkCustomBridge {
}
