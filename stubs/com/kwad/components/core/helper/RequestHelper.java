// Stand-in for the Kuaishou ad SDK (not part of this source): decides how an ad request is made. There is no
// bidding server here, so no scene is a bidding scene.
package com.kwad.components.core.helper;

import com.kwad.sdk.internal.api.SceneImpl;

public final class RequestHelper {
    private static final RequestHelper INSTANCE = new RequestHelper();

    public static RequestHelper getInstance() {
        return INSTANCE;
    }

    public boolean isBidding(SceneImpl scene, String type) {
        return false;
    }
}
