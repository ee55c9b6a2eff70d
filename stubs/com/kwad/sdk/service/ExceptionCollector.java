// Stands in for the Kuaishou ad SDK (not part of this source): reports a caught exception.
package com.kwad.sdk.service;

public class ExceptionCollector {
    public static void gatherException(Throwable e) {
        ServiceProvider.reportSdkCaughtException(e);
    }
}
