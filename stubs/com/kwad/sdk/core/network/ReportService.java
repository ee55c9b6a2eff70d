// Stands in for the Kuaishou ad SDK (not part of this source): takes request reports. With no report server, the
// stand-in writes them to the device log.
package com.kwad.sdk.core.network;

import android.util.Log;

public class ReportService {
    public void report(ReportInfo info) {
        if (info != null) {
            Log.d("KsAdRequest", info.toJson().toString());
        }
    }
}
