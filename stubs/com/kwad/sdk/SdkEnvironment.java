// Stands in for the Kuaishou ad SDK (not part of this source): the SDK's environment; its debug flag is the context
// service's.
package com.kwad.sdk;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;

public class SdkEnvironment {
    private static final SdkEnvironment INSTANCE = new SdkEnvironment();

    public static SdkEnvironment getInstance() {
        return INSTANCE;
    }

    public boolean isDebugEnabled() {
        ContextService service = ServiceProvider.get(ContextService.class);
        return service != null && service.isDebugEnabled();
    }
}
