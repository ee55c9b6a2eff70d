// Stands in for the Kuaishou ad SDK (not part of this source): whether the SDK may read the list of installed
// apps (a server switch; off in the stand-in).
package com.kwad.sdk.utils;

public final class AppListSwitch {
    public static boolean isQueryAllowed() {
        return false;
    }
}
