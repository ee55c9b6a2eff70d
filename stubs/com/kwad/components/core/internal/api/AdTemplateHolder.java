// Stand-in for the Kuaishou ad SDK (not part of this source): an object that holds an ad.
package com.kwad.components.core.internal.api;

import com.kwad.sdk.core.response.model.AdTemplate;

public interface AdTemplateHolder {
    AdTemplate getAdTemplate();
}
