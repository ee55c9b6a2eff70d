// Stand-in for the Kuaishou ad SDK (not part of this source): starts the loading of the TK component.
package com.kwad.components.core.plugin.loader;

import android.content.Context;

import com.kwad.components.offline.loader.OfflineLoader;

public class OfflineCompoInitializer {
    public static void initOC(Context context) {
        OfflineLoader.initOffline(context);
    }
}
