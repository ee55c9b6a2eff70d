// Stands in for the Kuaishou ad SDK (not part of this source): AdTemplateHelper under its shrunk name.
package com.kwad.sdk.core.response.b;

import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class e extends AdTemplateHelper {
    public static AdInfo el(AdTemplate template) {
        return getAdInfo(template);
    }
}
