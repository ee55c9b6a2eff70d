// Stand-in for the Kuaishou ad SDK (not part of this source): passes the server's answer of a request that its
// cache could not serve on to the request.
package com.kwad.components.core.cache;

import androidx.annotation.NonNull;

import com.kwad.components.core.request.AdLoadListener;
import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.sdk.core.response.model.AdResultData;

public class NetworkFallbackListener implements AdLoadListener {
    private final AdRequestModel request;

    public NetworkFallbackListener(AdRequestModel request) {
        this.request = request;
    }

    @Override
    public void onError(int code, String msg) {
        AdRequestModel.deliverError(request, code, msg);
    }

    @Override
    public void onSuccess(@NonNull AdResultData adResultData, boolean fromCache) {
        AdRequestModel.deliverResult(request, adResultData, false);
    }
}
