// Stand-in for the Kuaishou ad SDK (not part of this source): what opened a playable ad.
package com.kwad.components.core.playable;

public enum PlayableSource {
    PENDANT_CLICK_NOT_AUTO, PENDANT_CLICK_AUTO, PENDANT_AUTO, ACTIONBAR_CLICK
}
