// Stands in for the Kuaishou ad SDK (not part of this source): a commercial log event, built by chained setters.
package com.kwad.sdk.commercial.event2;

import com.kwad.sdk.commercial.params.CommercialInfo;

public class EventDetail extends CommercialInfo {
    public String detailKey;
    public String detailValue;

    public static EventDetail newBuilder() {
        return new EventDetail();
    }

    public EventDetail setEventName(String value) {
        this.detailKey = value;
        return this;
    }

    public EventDetail setEventDetail(String value) {
        this.detailValue = value;
        return this;
    }

    public EventDetail setPosId(long value) {
        this.posId = value;
        return this;
    }

    public EventDetail setLlsid(long value) {
        this.llsid = value;
        return this;
    }

    public EventDetail setErrorCode(int value) {
        this.errorCode = value;
        return this;
    }
}
