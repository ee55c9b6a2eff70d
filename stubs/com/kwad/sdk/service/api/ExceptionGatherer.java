// Stands in for the Kuaishou ad SDK (not part of this source): collects the SDK's caught exceptions (into the log).
package com.kwad.sdk.service.api;

import com.kwad.sdk.service.ServiceProvider;

public class ExceptionGatherer {
    public void gatherException(Throwable e) {
        ServiceProvider.reportSdkCaughtException(e);
    }
}
