// Stands in for the Kuaishou ad SDK (not part of this source): its request URLs, under its API host.
package com.kwad.sdk;

public final class SdkUrls {
    public static String getMobileIdUrl() {
        return HostConfig.getApiHost();
    }
}
