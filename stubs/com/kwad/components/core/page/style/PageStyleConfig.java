// Stand-in for the Kuaishou ad SDK (not part of this source): the style of an ad page.
package com.kwad.components.core.page.style;

import com.kwad.sdk.core.response.base.JsonModel;

public class PageStyleConfig extends JsonModel {
    public int adStyle;
    public int pageType;
}
