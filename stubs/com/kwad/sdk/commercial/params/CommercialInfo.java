// Stands in for the Kuaishou ad SDK (not part of this source): the common part of its commercial log events (a JSON model).
package com.kwad.sdk.commercial.params;

import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class CommercialInfo extends BaseJsonModel {
    public long creativeId;
    public long llsid;
    public long posId;
    public String templateId;
    public String templateVersion;
    public int tkPublishType;
    public int errorCode;
    public String errorMsg;
    public int campaignType;
    public int ocpcActionType;
    public int industryFirstLevelId;
    public int adOperationType;
    public int webUriSourceType;

    // Takes the ids of the ad it reports on.
    public void setAdTemplate(AdTemplate template) {
        if (template == null) {
            return;
        }
        llsid = template.llsid;
        posId = template.posId;
        if (!template.adInfoList.isEmpty()) {
            AdInfo info = template.adInfoList.get(0);
            if (info.adBaseInfo != null) {
                creativeId = info.adBaseInfo.creativeId;
                campaignType = info.adBaseInfo.campaignType;
                industryFirstLevelId = info.adBaseInfo.industryFirstLevelId;
                adOperationType = info.adBaseInfo.adOperationType;
            }
            ocpcActionType = info.ocpcActionType;
        }
    }

    public CommercialInfo setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public CommercialInfo setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }
}
