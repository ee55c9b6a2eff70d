// Stands in for the Kuaishou ad SDK (not part of this source).
package com.kwad.sdk.core.local;

public class LocalConfig {
    // Whether the local (on-device) page config applies; the stand-in has no such switch off.
    public static boolean isSupported() {
        return true;
    }
}
