// Stand-in for the Kuaishou ad SDK (not part of this source): hears that the TK component loaded.
package com.kwad.components.core.plugin.api.tk;

public interface TkLoadListener {
    void onLoaded(int soSource, int offlineSource, long soLoadTime, long offlineLoadTime);
}
