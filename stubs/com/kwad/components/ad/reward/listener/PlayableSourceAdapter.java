// Stand-in for the Kuaishou ad SDK (not part of this source): a playable source listener that ignores every event.
package com.kwad.components.ad.reward.listener;

import androidx.annotation.Nullable;

import com.kwad.components.core.playable.PlayableSource;

public class PlayableSourceAdapter implements PlayableSourceListener {
    @Override
    public void onSourceChanged(PlayableSource source, @Nullable PlayableLoadCallback loadCallback) {
    }

    @Override
    public void onSourceCleared() {
    }
}
