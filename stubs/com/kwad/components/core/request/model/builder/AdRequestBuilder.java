// Stand-in for the Kuaishou ad SDK (not part of this source): builds an ad request.
package com.kwad.components.core.request.model.builder;

import com.kwad.components.core.request.AdLoadListener;
import com.kwad.components.core.request.AdRequestCallback;
import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.components.core.request.model.ImpInfo;

public class AdRequestBuilder {
    protected final AdRequestModel model;

    public AdRequestBuilder() {
        this(new AdRequestModel());
    }

    protected AdRequestBuilder(AdRequestModel model) {
        this.model = model;
    }

    public AdRequestBuilder setImpInfo(ImpInfo impInfo) {
        model.impInfo = impInfo;
        model.sceneInfo = impInfo;
        return this;
    }

    public AdRequestBuilder setCacheEnabled(boolean cacheEnabled) {
        model.cacheEnabled = cacheEnabled;
        return this;
    }

    public AdRequestBuilder setBidding(boolean bidding) {
        model.bidding = bidding;
        return this;
    }

    public AdRequestBuilder setListener(AdLoadListener listener) {
        model.listener = listener;
        return this;
    }

    public AdRequestBuilder setLoadListener(AdLoadListener listener) {
        return setListener(listener);
    }

    public AdRequestBuilder setRequestCallback(AdRequestCallback callback) {
        model.callback = callback;
        return this;
    }

    public AdRequestModel build() {
        return model;
    }
}
