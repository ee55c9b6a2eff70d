// Stands in for the Kuaishou ad SDK (not part of this source): whether its Tachikoma (TK) templates run. The
// stand-in ships no template engine, so they do not.
package com.kwad.sdk.core.config;

public final class SdkConfig {
    public static boolean isTkEnabled() {
        return false;
    }
}
