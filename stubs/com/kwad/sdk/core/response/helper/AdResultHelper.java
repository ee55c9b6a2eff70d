// Stands in for the Kuaishou ad SDK (not part of this source): splits an answer of several ads.
package com.kwad.sdk.core.response.helper;

import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

public class AdResultHelper {
    public static boolean isBatchResult(AdResultData data) {
        return data.getAdTemplateList().size() > 1;
    }

    public static AdResultData splitResult(AdResultData data, AdTemplate template) {
        AdResultData single = new AdResultData();
        single.result = data.result;
        single.errorMsg = data.errorMsg;
        single.llsid = data.llsid;
        single.adGlobalConfigInfo = data.adGlobalConfigInfo;
        List<AdTemplate> list = new ArrayList<>();
        list.add(template);
        single.setAdTemplateList(list);
        return single;
    }
}
