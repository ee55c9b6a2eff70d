// Stands in for the Kuaishou ad SDK (not part of this source): sends report events. With no report server, the
// stand-in writes them to the device log.
package com.kwad.sdk.core.report;

import android.util.Log;

public class ReportManager {
    public static void send(ReportInfo2 info) {
        send(info, false);
    }

    public static void send(ReportInfo2 info, boolean immediately) {
        if (info != null) {
            Log.d("KsAdReport", info.actionType + " " + info.toJson());
        }
    }
}
