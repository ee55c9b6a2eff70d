// Stand-in for the Kuaishou ad SDK (not part of this source): why a TK view was not rendered.
package com.kwad.components.core.webview.tachikoma;

public enum TKRenderFailReason {
    SWITCH_CLOSE, TK_FILE_LOAD_ERROR
}
