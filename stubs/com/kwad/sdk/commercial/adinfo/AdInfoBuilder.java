// Stands in for the Kuaishou ad SDK (not part of this source): a commercial log event, built by chained setters.
package com.kwad.sdk.commercial.adinfo;

import com.kwad.sdk.commercial.params.CommercialInfo;

public class AdInfoBuilder extends CommercialInfo {
    public String action;
    public String source;
    public String detail;
    public String extra;

    public static AdInfoBuilder create() {
        return new AdInfoBuilder();
    }

    public AdInfoBuilder setAction(String value) {
        this.action = value;
        return this;
    }

    public AdInfoBuilder setSource(String value) {
        this.source = value;
        return this;
    }

    public AdInfoBuilder setDetail(String value) {
        this.detail = value;
        return this;
    }

    public AdInfoBuilder setExtra(String value) {
        this.extra = value;
        return this;
    }

    public AdInfoBuilder fillTemplate(com.kwad.sdk.core.response.model.AdTemplate template) {
        setAdTemplate(template);
        return this;
    }
}
