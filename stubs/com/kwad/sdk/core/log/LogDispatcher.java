// Stands in for the Kuaishou ad SDK (not part of this source): adds an output to the SDK's log.
package com.kwad.sdk.core.log;

import com.kwad.sdk.core.log.api.Logger2;

public final class LogDispatcher {
    public static void dispatch(Logger2 logger) {
        if (logger != null) {
            Log2.addLogger(logger);
        }
    }
}
