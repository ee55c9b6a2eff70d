// Stand-in for the Kuaishou ad SDK (not part of this source): the Obiwan log plugin.
package com.kwad.components.offline.api.obiwan;

import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.obiwan.ObiwanInitConfig;

public interface IObiwanOfflineCompo extends IOfflineCompo<ObiwanInitConfig> {
    void log(int level, String tag, String msg);

    void updateConfigs();
}
