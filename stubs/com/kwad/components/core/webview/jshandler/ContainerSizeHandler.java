// Stand-in for the Kuaishou ad SDK (not part of this source): the container size a TK view asks for.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonModel;

public final class ContainerSizeHandler {
    public static class ContainerSize extends JsonModel {
        public int width;
        public int height;
    }
}
