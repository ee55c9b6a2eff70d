// Stands in for the Kuaishou ad SDK (not part of this source): the text of an ad's call button.
package com.kwad.sdk.core.response.helper;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class AdTextHelper {
    public static String getCallButtonText(AdTemplate template) {
        AdInfo info = AdTemplateHelper.getAdInfo(template);
        return info.adBaseInfo == null ? "" : info.adBaseInfo.adActionDescription;
    }
}
