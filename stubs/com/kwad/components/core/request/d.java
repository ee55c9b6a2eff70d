// Stand-in for the Kuaishou ad SDK (not part of this source): an ad request listener (obfuscated name).
package com.kwad.components.core.request;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdResultData;

public abstract class d implements AdLoadListener {
    public abstract void b(@NonNull AdResultData adResultData);

    @Override
    public void onSuccess(@NonNull AdResultData adResultData, boolean fromCache) {
        b(adResultData);
    }
}
