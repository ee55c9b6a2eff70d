// Stands in for the Kuaishou ad SDK (not part of this source): whether the SDK may ask the device for its OAID
// (a server switch; the stand-in has none, so it stays off).
package com.kwad.sdk.utils;

public final class OaidSwitch {
    public static boolean isEnabled() {
        return false;
    }
}
