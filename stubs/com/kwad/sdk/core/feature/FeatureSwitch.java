// Stands in for the Kuaishou ad SDK (not part of this source): the SDK's core-feature switch, one item of the SDK
// config (off until the config turns it on).
package com.kwad.sdk.core.feature;

import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.config.SdkConfigs;

public class FeatureSwitch {
    public static boolean isEnabled() {
        return SdkConfigHelper.getBooleanConfig(SdkConfigs.coreFeature);
    }
}
