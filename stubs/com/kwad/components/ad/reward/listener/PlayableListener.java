// Stand-in for the Kuaishou ad SDK (not part of this source): hears the playable page show, finish and close.
package com.kwad.components.ad.reward.listener;

import androidx.annotation.Nullable;

import com.kwad.components.core.playable.PlayableSource;

public interface PlayableListener {
    void onPlayableShow(PlayableSource source, @Nullable ShowPlayableParams params);

    void onPlayableFinish();

    void onPlayableClose();
}
