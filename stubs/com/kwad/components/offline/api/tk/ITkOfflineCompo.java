// Stand-in for the Kuaishou ad SDK (not part of this source): the TK (Tachikoma) engine plugin.
package com.kwad.components.offline.api.tk;

import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.loader.TkOfflineHost;

public interface ITkOfflineCompo extends IOfflineCompo<TkOfflineHost> {
}
