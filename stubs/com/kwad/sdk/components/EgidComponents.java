// Stands in for the Kuaishou ad SDK (not part of this source): the component that keeps the device's egid.
package com.kwad.sdk.components;

import com.kwad.sdk.core.crypto.CryptoProvider;

public interface EgidComponents extends SdkComponent {
    void setTimestamp(long value);

    void setEgid(String value);

    String getOaidSafe();

    CryptoProvider createCacheStrategy();
}
