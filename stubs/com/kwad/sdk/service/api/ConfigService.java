// Stands in for the Kuaishou ad SDK (not part of this source): the switches and texts of the SDK config, served from
// what SdkConfigHelper holds: each is an item of SdkConfigs that ConfigManager fills from the server's config JSON
// and keeps in preferences. Until a config arrives every optional feature stays off and no config text is given.
package com.kwad.sdk.service.api;

import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.function.ResultCallback2;

import java.util.List;

import org.json.JSONObject;

public class ConfigService {
    public boolean isAdEnabled() {
        return SdkConfigHelper.getBooleanConfig(SdkConfigs.adEnabled);
    }

    public boolean isDynamicLoadEnabled() {
        return SdkConfigHelper.getBooleanConfig(SdkConfigs.dynamicLoadEnabled);
    }

    public boolean isPairConfigEnabled() {
        return SdkConfigHelper.getBooleanConfig(SdkConfigs.pairConfigEnabled);
    }

    public boolean isSdkConfigEnabled() {
        return SdkConfigHelper.getBooleanConfig(SdkConfigs.sdkConfigEnabled);
    }

    public boolean isAdBrowseDisabled() {
        return SdkConfigHelper.getBooleanConfig(SdkConfigs.adBrowseDisabled);
    }

    public boolean isProxyEnabled() {
        return SdkConfigHelper.getBooleanConfig(SdkConfigs.proxyEnabled);
    }

    public boolean isDirectIpEnabled() {
        return SdkConfigHelper.getBooleanConfig(SdkConfigs.directIpEnabled);
    }

    public boolean isOtherIpEnabled() {
        return SdkConfigHelper.getBooleanConfig(SdkConfigs.otherIpEnabled);
    }

    public int getDirectIpMaxLatency() {
        return SdkConfigHelper.getIntConfig(SdkConfigs.directIpMaxLatency);
    }

    // The flags a deep link of this scheme is opened with (-1 where the config names none).
    public int getIntentFlags(String scheme) {
        JSONObject flags = SdkConfigHelper.getJsonConfig(SdkConfigs.intentFlags);
        return flags == null || scheme == null ? -1 : flags.optInt(scheme, -1);
    }

    public boolean isShowSpeed() {
        return SdkConfigHelper.getBooleanConfig(SdkConfigs.showSpeed);
    }

    public int getSpeedUnit() {
        return SdkConfigHelper.getIntConfig(SdkConfigs.speedUnit);
    }

    public String getAdLogRetryConfig() {
        return SdkConfigHelper.getStringConfig(SdkConfigs.adLogRetryConfig);
    }

    // The apps whose install state the SDK config asks about.
    public List<String> getTargetPackageNames() {
        return SdkConfigHelper.getConfigValue(SdkConfigs.targetPackageNames);
    }

    public String getFilterConfigJson() {
        return SdkConfigHelper.getStringConfig(SdkConfigs.filterConfig);
    }

    // Hands the app's config (null until one arrives) to the reader and gives back what it makes of it.
    public JSONObject getAppConfigData(String key, ResultCallback2 reader) {
        Object value = reader.apply(SdkConfigHelper.getJsonConfig(SdkConfigs.appConfig));
        return value instanceof JSONObject ? (JSONObject) value : null;
    }
}
