// Stand-in for the Kuaishou ad SDK (not part of this source): the preload controller (obfuscated names).
package com.kwad.components.core.animation;

import androidx.annotation.Nullable;

import com.kwad.components.core.cache.AdCacheConfig;
import com.kwad.sdk.internal.api.SceneImpl;

public class n {
    private static final n INSTANCE = new n();

    public static n sA() {
        return INSTANCE;
    }

    public boolean b(@Nullable SceneImpl scene, String type) {
        return PreloadController.getInstance().isPreloadEnabled(scene, type);
    }

    // the cache strategy of positions without their own config
    public int sB() {
        return AdCacheConfig.get(0).getCacheStrategy();
    }
}
