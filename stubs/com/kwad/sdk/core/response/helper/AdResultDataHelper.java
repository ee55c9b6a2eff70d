// Stands in for the Kuaishou ad SDK (not part of this source): the first ad of an answer.
package com.kwad.sdk.core.response.helper;

import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

public class AdResultDataHelper {
    public static AdTemplate getAdTemplate(AdResultData data) {
        return data.getAdTemplateList().isEmpty() ? null : data.getAdTemplateList().get(0);
    }
}
