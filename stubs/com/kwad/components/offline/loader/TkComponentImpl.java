// Stand-in for the Kuaishou ad SDK (not part of this source): the TK component, backed by its plugin.
package com.kwad.components.offline.loader;

import com.kwad.components.core.plugin.api.tk.TkComponent;
import com.kwad.components.offline.api.tk.ITkOfflineCompo;

public class TkComponentImpl implements TkComponent {
    public final ITkOfflineCompo compo;

    public TkComponentImpl(ITkOfflineCompo compo) {
        this.compo = compo;
    }
}
