// Stand-in for the Kuaishou ad SDK (not part of this source): starts the loading of the offline components.
package com.kwad.components.core.plugin.loader;

import android.content.Context;

import com.kwad.components.offline.adwayne.AdWaynePlayerOfflineCompo;
import com.kwad.components.offline.obiwan.ObiwanOfflineCompo;

public class OfflineComponentInitializer {
    public static void initOC(Context context) {
        AdWaynePlayerOfflineCompo.initOfflineComponent(context);
        ObiwanOfflineCompo.initOfflineComponent(context);
    }
}
