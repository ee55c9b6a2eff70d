// Stand-in for the Kuaishou ad SDK (not part of this source): loads a request's ads from the ad server.
package com.kwad.components.core.cache;

import androidx.annotation.NonNull;

import com.kwad.components.core.network.AdRequestManager;
import com.kwad.components.core.request.AdLoadListener;
import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.sdk.core.network.NetworkRequest;
import com.kwad.sdk.core.network.RequestListener;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.BaseResultData;

public class NetworkStrategy implements AdLoadStrategy {
    public static void requestNetwork(final AdRequestModel request, final AdLoadListener listener) {
        new AdRequestManager(request.impInfo).request(new RequestListener() {
            @Override
            public void onError(@NonNull NetworkRequest networkRequest, int code, String msg) {
                listener.onError(code, msg);
            }

            @Override
            public void onSuccess(@NonNull NetworkRequest networkRequest, @NonNull BaseResultData result) {
                listener.onSuccess((AdResultData) result, false);
            }
        });
    }

    @Override
    public void loadAd(AdRequestModel request) {
        requestNetwork(request, new NetworkFallbackListener(request));
    }

    @Override
    public String getName() {
        return "network";
    }
}
