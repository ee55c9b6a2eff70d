// Stands in for the Kuaishou ad SDK (not part of this source): a commercial log event, built by chained setters.
package com.kwad.sdk.commercial.template;

import com.kwad.sdk.commercial.params.CommercialInfo;

public class TemplateEventInfo extends CommercialInfo {
    public int stageType;
    public String stageDesc;

    public static TemplateEventInfo newBuilder() {
        return new TemplateEventInfo();
    }

    public TemplateEventInfo setStageType(int value) {
        this.stageType = value;
        return this;
    }

    public TemplateEventInfo setStageDesc(String value) {
        this.stageDesc = value;
        return this;
    }

    public TemplateEventInfo setErrorCode(int value) {
        this.errorCode = value;
        return this;
    }

    public TemplateEventInfo setErrorMsg(String value) {
        this.errorMsg = value;
        return this;
    }
}
