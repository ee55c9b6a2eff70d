// Stand-in for the Kuaishou ad SDK (not part of this source): hears the answer to an ad request. Each owner
// overrides the callbacks it uses; onSuccess passes the ads on to onAdLoaded.
package com.kwad.components.core.request;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdResultData;

public interface AdLoadListener {
    void onError(int code, String msg);

    default void onSuccess(@NonNull AdResultData adResultData, boolean fromCache) {
        onAdLoaded(adResultData);
    }

    default void onAdLoaded(@NonNull AdResultData adResultData) {
    }
}
