// Stand-in for the Kuaishou ad SDK (not part of this source): reports an exception the SDK caught.
package com.kwad.components.core.exception;

import com.kwad.sdk.service.ServiceProvider;

public final class ExceptionReporter {
    public static void reportSdkCaughtException(Throwable throwable) {
        ServiceProvider.reportSdkCaughtException(throwable);
    }

    public static void gatherException(Throwable throwable) {
        ServiceProvider.reportSdkCaughtException(throwable);
    }
}
