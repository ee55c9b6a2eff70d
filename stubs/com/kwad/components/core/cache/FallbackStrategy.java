// Stand-in for the Kuaishou ad SDK (not part of this source): loads a request's ads from the server, and from
// the cache when the server fails.
package com.kwad.components.core.cache;

import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.sdk.core.response.model.AdResultData;

public class FallbackStrategy implements AdLoadStrategy {
    @Override
    public void loadAd(final AdRequestModel request) {
        NetworkStrategy.requestNetwork(request, new NetworkFallbackListener(request) {
            @Override
            public void onError(int code, String msg) {
                AdResultData cached = CacheLoadStrategy.loadFromCache(request);
                if (cached != null && !cached.isAdResultDataEmpty()) {
                    AdRequestModel.deliverResult(request, cached, true);
                } else {
                    super.onError(code, msg);
                }
            }
        });
    }

    @Override
    public String getName() {
        return "fallback";
    }
}
