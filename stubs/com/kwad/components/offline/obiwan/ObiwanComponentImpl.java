// Stand-in for the Kuaishou ad SDK (not part of this source): the Obiwan log component, backed by its plugin.
package com.kwad.components.offline.obiwan;

import com.kwad.components.core.plugin.api.obiwan.ObiwanComponent;
import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo;

public class ObiwanComponentImpl implements ObiwanComponent {
    private final IObiwanOfflineCompo compo;

    public ObiwanComponentImpl(IObiwanOfflineCompo compo) {
        this.compo = compo;
    }

    public IObiwanOfflineCompo getLog() {
        return compo;
    }

    public void updateConfigs() {
        compo.updateConfigs();
    }
}
