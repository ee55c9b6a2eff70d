// Stands in for the Kuaishou ad SDK (not part of this source): ReportManager under another name.
package com.kwad.sdk.core.report;

public class ReportUtils extends ReportManager {
    public static void report(ReportInfo2 info) {
        send(info);
    }
}
