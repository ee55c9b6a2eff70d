// Stand-in for the Kuaishou ad SDK (not part of this source): the reports of native ads.
package com.kwad.components.ad.nativead.monitor;

import com.kwad.sdk.core.response.base.JsonModel;

public final class NativeAdMonitor {
    public static class NativeReportMsg extends JsonModel {
        public int state;
        public String containerType;
        public String containerName;
    }
}
