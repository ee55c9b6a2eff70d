// Stand-in for the Kuaishou ad SDK (not part of this source): hears the answer to an ad request as one result.
package com.kwad.components.core.request;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdResultData;

public interface AdRequestListener extends AdLoadListener {
    void onAdResult(@NonNull AdResultData adResultData, boolean fromCache);

    @Override
    default void onSuccess(@NonNull AdResultData adResultData, boolean fromCache) {
        onAdResult(adResultData, fromCache);
    }
}
