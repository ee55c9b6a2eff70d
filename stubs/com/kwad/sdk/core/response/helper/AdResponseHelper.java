// Stands in for the Kuaishou ad SDK (not part of this source): how an ad answer is cached.
package com.kwad.sdk.core.response.helper;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class AdResponseHelper {
    public static boolean isAdCacheEnabled(AdTemplate template) {
        AdInfo info = AdTemplateHelper.getAdInfo(template);
        return info.adBaseInfo != null && info.adBaseInfo.adCacheSwitch == 1;
    }

    public static String getCacheTag(AdTemplate template) {
        return String.valueOf(template.posId);
    }

    public static String getCacheKey(AdTemplate template) {
        return template.posId + "_" + AdTemplateHelper.getTemplateId(template);
    }
}
