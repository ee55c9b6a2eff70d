// Stand-in for the Kuaishou ad SDK (not part of this source): the download data a web card reads.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonModel;

public final class JsDownloadHandler {
    public static class JsAbParamsInfo extends JsonModel {
        public String abParams;
    }

    public static class JsDownloadInfo extends JsonModel {
        public double progress;
        public int status;
        public long totalBytes;
        public long soFarBytes;
        public double speed;
    }
}
