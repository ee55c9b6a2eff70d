// Stands in for the Kuaishou ad SDK (not part of this source): the config models its server sends. With no
// server they keep their defaults.
package com.kwad.sdk.utils;

import com.kwad.sdk.model.ConfigPairInfo;
import com.kwad.sdk.model.SdkConfigInfo;

public final class ConfigProvider {
    private static final ConfigPairInfo PAIR_INFO = new ConfigPairInfo();
    private static final SdkConfigInfo SDK_CONFIG_INFO = new SdkConfigInfo(0, 0, 0);

    public static ConfigPairInfo getConfigPairInfo() {
        return PAIR_INFO;
    }

    public static SdkConfigInfo getSdkConfigInfo() {
        return SDK_CONFIG_INFO;
    }
}
