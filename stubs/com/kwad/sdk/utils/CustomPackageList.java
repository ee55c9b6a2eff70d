// Stands in for the Kuaishou ad SDK (not part of this source): packages the host asked the SDK to look for.
// The host names none here, so the list is off and empty.
package com.kwad.sdk.utils;

import java.util.ArrayList;
import java.util.List;

public final class CustomPackageList {
    private static final List<String> PACKAGES = new ArrayList<>();

    public static boolean isEnabled() {
        return !PACKAGES.isEmpty();
    }

    public static List<String> getPackageNames() {
        return new ArrayList<>(PACKAGES);
    }
}
