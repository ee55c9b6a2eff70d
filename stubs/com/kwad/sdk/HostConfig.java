// Stands in for the Kuaishou ad SDK (not part of this source): its API host. The stand-in talks to no server and
// names none.
package com.kwad.sdk;

public final class HostConfig {
    public static String getApiHost() {
        return "";
    }
}
