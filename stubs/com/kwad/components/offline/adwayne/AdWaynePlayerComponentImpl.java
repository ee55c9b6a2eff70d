// Stand-in for the Kuaishou ad SDK (not part of this source): the AdWayne player component, backed by its plugin.
package com.kwad.components.offline.adwayne;

import com.kwad.components.core.plugin.api.adwayne.AdWaynePlayerComponent;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo;

public class AdWaynePlayerComponentImpl implements AdWaynePlayerComponent {
    public final IAdWaynePlayerOfflineCompo compo;

    public AdWaynePlayerComponentImpl(IAdWaynePlayerOfflineCompo compo) {
        this.compo = compo;
    }
}
