// Stands in for the Kuaishou ad SDK (not part of this source): whether the SDK may read the list of installed
// apps, a switch of the SDK config (off until the config turns it on).
package com.kwad.sdk.utils;

import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.config.SdkConfigs;

public final class AppListSwitch {
    public static boolean isQueryAllowed() {
        return SdkConfigHelper.getBooleanConfig(SdkConfigs.appListQueryAllowed);
    }
}
