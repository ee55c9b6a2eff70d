// Stands in for the Kuaishou ad SDK (not part of this source): a commercial log event, built by chained setters.
package com.kwad.sdk.commercial.filter;

import com.kwad.sdk.commercial.params.CommercialInfo;

public class FilterEventInfo extends CommercialInfo {
    public int status;
    public int type;
    public String detail;
    public int primaryCode;
    public String primaryMsg;
    public int secondaryCode;
    public String secondaryMsg;

    public static FilterEventInfo create() {
        return new FilterEventInfo();
    }

    public FilterEventInfo setStatus(int value) {
        this.status = value;
        return this;
    }

    public FilterEventInfo setType(int value) {
        this.type = value;
        return this;
    }

    public FilterEventInfo setDetail(String value) {
        this.detail = value;
        return this;
    }

    public FilterEventInfo setPrimaryCode(int value) {
        this.primaryCode = value;
        return this;
    }

    public FilterEventInfo setPrimaryMsg(String value) {
        this.primaryMsg = value;
        return this;
    }

    public FilterEventInfo setSecondaryCode(int value) {
        this.secondaryCode = value;
        return this;
    }

    public FilterEventInfo setSecondaryMsg(String value) {
        this.secondaryMsg = value;
        return this;
    }

    public FilterEventInfo fillTemplate(com.kwad.sdk.core.response.model.AdTemplate template) {
        setAdTemplate(template);
        return this;
    }
}
