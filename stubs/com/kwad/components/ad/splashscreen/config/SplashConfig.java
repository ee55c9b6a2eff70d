// Stand-in for the Kuaishou ad SDK (not part of this source): the splash ad config items.
package com.kwad.components.ad.splashscreen.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.SdkConfigHelper;

public final class SplashConfig {
    @InvokeBy(invokerClass = SdkConfigHelper.class, methodId = "initConfigList")
    public static void init() {
    }
}
