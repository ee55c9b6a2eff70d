// Stands in for the Kuaishou ad SDK (not part of this source): the switches the SDK's server would send.
// With no server, every optional feature stays off and no config text is given.
package com.kwad.sdk.service.api;

public class ConfigService {
    public boolean isAdEnabled() {
        return false;
    }

    public boolean isDynamicLoadEnabled() {
        return false;
    }

    public boolean isPairConfigEnabled() {
        return false;
    }

    public boolean isSdkConfigEnabled() {
        return false;
    }

    public boolean isAdBrowseDisabled() {
        return false;
    }

    public boolean isProxyEnabled() {
        return false;
    }

    public boolean isShowSpeed() {
        return false;
    }

    public int getSpeedUnit() {
        return 0;
    }

    public String getAdLogRetryConfig() {
        return "";
    }

    public String getFilterConfigJson() {
        return "";
    }
}
