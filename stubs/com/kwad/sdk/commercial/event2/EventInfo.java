// Stands in for the Kuaishou ad SDK (not part of this source): a commercial log event, built by chained setters.
package com.kwad.sdk.commercial.event2;

import com.kwad.sdk.commercial.params.CommercialInfo;

public class EventInfo extends CommercialInfo {
    public String eventKey;
    public String eventValue;

    public static EventInfo newBuilder() {
        return new EventInfo();
    }

    public EventInfo setName(String value) {
        this.eventKey = value;
        return this;
    }

    public EventInfo setValue(String value) {
        this.eventValue = value;
        return this;
    }

    public EventInfo setTemplate(com.kwad.sdk.core.response.model.AdTemplate template) {
        setAdTemplate(template);
        return this;
    }
}
