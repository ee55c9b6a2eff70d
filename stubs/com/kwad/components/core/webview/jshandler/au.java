// Stand-in for the Kuaishou ad SDK (not part of this source): web card data (obfuscated name).
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonModel;

public final class au {
    public static class a extends JsonModel {
        public double abj;
        public int status;
        public long totalBytes;
        public long soFarBytes;
        public double abk;
    }
}
