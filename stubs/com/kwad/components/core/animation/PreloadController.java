// Stand-in for the Kuaishou ad SDK (not part of this source): decides whether a position's ads are loaded ahead
// into the cache: so when the position's cache config is on.
package com.kwad.components.core.animation;

import androidx.annotation.Nullable;

import com.kwad.components.core.cache.AdCacheConfig;
import com.kwad.sdk.internal.api.SceneImpl;

public class PreloadController {
    private static final PreloadController INSTANCE = new PreloadController();

    public static PreloadController getInstance() {
        return INSTANCE;
    }

    public boolean isPreloadEnabled(@Nullable SceneImpl scene, String type) {
        return scene != null && AdCacheConfig.get(scene.posId).isEnable();
    }
}
