// Stands in for the Kuaishou ad SDK (not part of this source): makes the proxy its downloads use when the proxy
// switch is on.
package com.kwad.sdk;

import com.kwad.sdk.core.network.proxy.AlternativeHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpProxy;

public final class AdProxyFactory {
    public static AdHttpProxy createHttpProxy() {
        return new AlternativeHttpProxy();
    }
}
