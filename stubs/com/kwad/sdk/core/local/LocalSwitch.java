// Stands in for the Kuaishou ad SDK (not part of this source): the on-device switches and the ad cache's keys.
// Prefetching follows the SDK config; a cached response's key is kept under its tag in preferences.
package com.kwad.sdk.core.local;

import android.content.Context;

import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.service.ServiceProvider;

public class LocalSwitch {
    private static final String STORE = "ksadsdk_local_cache";

    public static boolean isPrefetchEnabled() {
        return SdkConfigHelper.getBooleanConfig(SdkConfigs.prefetchEnabled);
    }

    public static void saveCache(String tag, String key) {
        Context context = ServiceProvider.getContext();
        if (context != null && tag != null) {
            context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit().putString(tag, key).apply();
        }
    }
}
