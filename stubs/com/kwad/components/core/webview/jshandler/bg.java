// Stand-in for the Kuaishou ad SDK (not part of this source): web card data (obfuscated name).
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonModel;

public final class bg {
    public static class a extends JsonModel {
        public int visibility;
    }
}
