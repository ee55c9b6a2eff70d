// Stand-in for the Kuaishou ad SDK (not part of this source): the common ad config items (the tree reads none of
// them, so the class holds none; loading it is all that init() does, as for the tree's own FeedConfig).
package com.kwad.components.ad.common;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.SdkConfigHelper;

public final class CommonConfig {
    @InvokeBy(invokerClass = SdkConfigHelper.class, methodId = "initConfigList")
    public static void init() {
    }
}
