// Stands in for the Kuaishou ad SDK (not part of this source): sends the waiting ad-log records. The stand-in sends
// each record when it is made, so none wait.
package com.kwad.sdk.core.adlog;

public final class AdLogFlusher {
    public static void flush() {
    }
}
