// Stand-in for the Kuaishou ad SDK (not part of this source): a way to load the ads of a request.
package com.kwad.components.core.cache;

import com.kwad.components.core.request.model.AdRequestModel;

public interface AdLoadStrategy {
    void loadAd(AdRequestModel request);

    String getName();
}
