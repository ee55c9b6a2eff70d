// Stands in for the Kuaishou ad SDK (not part of this source): the SDK's state; it counts as initialized once its
// config has been loaded.
package com.kwad.sdk;

import com.kwad.sdk.core.config.SdkConfigHelper;

public class AdSdkManager {
    private static final AdSdkManager INSTANCE = new AdSdkManager();

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    public boolean isSdkInitialized() {
        return SdkConfigHelper.isLoaded();
    }
}
