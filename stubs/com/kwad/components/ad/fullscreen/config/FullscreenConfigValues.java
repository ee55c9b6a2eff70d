// Stand-in for the Kuaishou ad SDK (not part of this source): reads the full-screen ad settings from the SDK config.
package com.kwad.components.ad.fullscreen.config;

public final class FullscreenConfigValues {
    public static int getMaxShowCount() {
        return FullscreenConfig.maxCountConfig.getValue();
    }
}
