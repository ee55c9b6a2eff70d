// Stand-in for the Kuaishou ad SDK (not part of this source): hears which source opens or closes the playable page.
package com.kwad.components.ad.reward.listener;

import androidx.annotation.Nullable;

import com.kwad.components.core.playable.PlayableSource;

public interface PlayableSourceListener {
    void onSourceChanged(PlayableSource source, @Nullable PlayableLoadCallback loadCallback);

    void onSourceCleared();
}
