// Stand-in for the Kuaishou ad SDK (not part of this source): the container limits a TK view asks for.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonModel;

public final class ContainerLimitHandler {
    public static class ContainerLimit extends JsonModel {
        public int width;
        public int height;
    }
}
