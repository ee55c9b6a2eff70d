// Stand-in for the Kuaishou ad SDK (not part of this source): the download status a web card reads.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonModel;

public final class DownloadStatusHandler {
    public static class DownloadStatus extends JsonModel {
        public int status;
        public int progress;
        public long soFarBytes;
        public long totalBytes;
        public int subStatus;
    }

    public static class PackageInfo extends JsonModel {
        public String appId;
        public String packageName;
    }
}
