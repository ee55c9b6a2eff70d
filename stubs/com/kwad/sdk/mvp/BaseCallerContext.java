// Stands in for the Kuaishou ad SDK (not part of this source): what a page's presenters share: the ad it shows.
package com.kwad.sdk.mvp;

import com.kwad.sdk.core.response.model.AdTemplate;

public class BaseCallerContext {
    public AdTemplate mAdTemplate;

    // Lets go of what the page held; a page's context clears its own parts.
    public void release() {
    }
}
