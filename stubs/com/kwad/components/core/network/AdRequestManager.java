// Stand-in for the Kuaishou ad SDK (not part of this source): sends an ad request. There is no ad server here:
// every request is answered, off the caller's thread, with "no ads".
package com.kwad.components.core.network;

import androidx.annotation.NonNull;

import com.kwad.components.core.request.AdRequest;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.network.NetworkRequest;
import com.kwad.sdk.core.network.RequestListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdRequestManager {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public final ImpInfo impInfo;

    public AdRequestManager(ImpInfo impInfo) {
        this.impInfo = impInfo;
    }

    @NonNull
    public NetworkRequest createRequest() {
        return createAdRequest();
    }

    @NonNull
    public AdRequest createAdRequest() {
        return new AdRequest(impInfo, null, false, null);
    }

    public void request(final RequestListener listener) {
        final NetworkRequest request = createRequest();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                listener.onError(request, NetworkError.DATA_EMPTY.errorCode, NetworkError.DATA_EMPTY.msg);
            }
        });
    }
}
