// Stand-in for the Kuaishou ad SDK (not part of this source): a package name a web card sends.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonModel;

public final class PackageHandler {
    public static class PackageName extends JsonModel {
        public String packageName;
    }
}
