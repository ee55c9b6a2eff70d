// Stands in for the Kuaishou ad SDK (not part of this source): a commercial log event, built by chained setters.
package com.kwad.sdk.commercial.report2;

import com.kwad.sdk.commercial.params.CommercialInfo;

public class EventBuilder extends CommercialInfo {
    public int status;
    public int type;
    public String detail;

    public static EventBuilder create() {
        return new EventBuilder();
    }

    public EventBuilder setStatus(int value) {
        this.status = value;
        return this;
    }

    public EventBuilder setType(int value) {
        this.type = value;
        return this;
    }

    public EventBuilder setDetail(String value) {
        this.detail = value;
        return this;
    }

    public EventBuilder setErrorCode(int value) {
        this.errorCode = value;
        return this;
    }

    public EventBuilder setErrorMsg(String value) {
        this.errorMsg = value;
        return this;
    }
}
