// Stand-in for the Kuaishou ad SDK (not part of this source): what the AdWayne player plugin is started with.
package com.kwad.components.offline.api.adWaynePlayer;

import com.kwad.components.offline.api.core.api.IOfflineCompoWrapper;
import com.kwad.components.offline.api.core.soloader.ISoLoader;

public interface IAdWaynePlayerOfflineCompoInitConfig {
    ISoLoader soLoader();

    IOfflineCompoWrapper wrapper();
}
