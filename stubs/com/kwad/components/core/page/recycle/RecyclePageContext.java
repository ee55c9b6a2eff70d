// Stand-in for the Kuaishou ad SDK (not part of this source): the state of a recycled ad page.
package com.kwad.components.core.page.recycle;

import com.kwad.sdk.core.response.model.AdTemplate;

public class RecyclePageContext {
    public AdTemplate adTemplate;
}
