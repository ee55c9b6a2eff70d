// Stand-in for the Kuaishou ad SDK (not part of this source): shows or hides what covers the playable page.
package com.kwad.components.ad.reward.listener;

import androidx.annotation.Nullable;

import com.kwad.components.core.playable.PlayableSource;

public interface PlayableStateListener {
    void showContainer();

    void hideContainer();

    void onPlayableSource(PlayableSource source, @Nullable PlayableExtra extra);
}
