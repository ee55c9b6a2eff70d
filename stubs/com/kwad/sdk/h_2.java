// Stands in for the Kuaishou ad SDK (not part of this source): SdkUrls under its shrunk names (two of its request
// URLs, under the API host the stand-in does not have).
package com.kwad.sdk;

public final class h_2 {
    public static String Aa() {
        return HostConfig.getApiHost();
    }

    public static String Ab() {
        return HostConfig.getApiHost();
    }
}
