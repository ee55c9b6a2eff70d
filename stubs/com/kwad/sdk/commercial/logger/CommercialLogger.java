// Stands in for the Kuaishou ad SDK (not part of this source): the commercial log's output. The stand-in sends
// commercial logs nowhere, so it adds no output of its own.
package com.kwad.sdk.commercial.logger;

public final class CommercialLogger {
    public static void register() {
    }
}
