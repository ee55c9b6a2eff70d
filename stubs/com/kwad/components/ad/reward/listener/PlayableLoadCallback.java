// Stand-in for the Kuaishou ad SDK (not part of this source): hears that a playable page failed to load.
package com.kwad.components.ad.reward.listener;

public interface PlayableLoadCallback {
    void onLoadFailed();
}
