// Stand-in for the Kuaishou ad SDK (not part of this source): the scene the banner ads are loaded for.
package com.kwad.components.ad.video;

import com.kwad.sdk.api.KsScene;

public final class AdSceneConstants {
    public static KsScene scene;
}
