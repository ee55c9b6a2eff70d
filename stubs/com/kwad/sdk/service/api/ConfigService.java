// Stands in for the Kuaishou ad SDK (not part of this source): the switches the SDK's server would send.
// With no server, every optional feature stays off and no config text is given.
package com.kwad.sdk.service.api;

import com.kwad.sdk.function.ResultCallback2;

import org.json.JSONObject;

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

    public boolean isDirectIpEnabled() {
        return false;
    }

    public boolean isOtherIpEnabled() {
        return false;
    }

    public int getDirectIpMaxLatency() {
        return 0;
    }

    // The flags a deep link of this scheme is opened with; the stand-in's config names none (-1).
    public int getIntentFlags(String scheme) {
        return -1;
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

    // Hands the app's config (none without a server) to the reader.
    public JSONObject getAppConfigData(String key, ResultCallback2 reader) {
        Object value = reader.apply(null);
        return value instanceof JSONObject ? (JSONObject) value : null;
    }
}
