// Stand-in for the Kuaishou ad SDK (not part of this source): an ad request and its builder.
package com.kwad.components.core.request.model;

import com.kwad.components.core.request.model.builder.AdRequestBuilder;

public class LoadRequest extends AdRequestModel {
    public static class Builder extends AdRequestBuilder {
        public Builder() {
            super(new LoadRequest());
        }
    }
}
