// Stands in for the Kuaishou ad SDK (not part of this source): when a plugin may be downloaded.
package com.kwad.library.solder.lib.model;

public class LoadConfig {
    public boolean wifiRequired;
    public boolean retryOnWifi;
}
