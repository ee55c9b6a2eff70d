// Stand-in for the Kuaishou ad SDK (not part of this source): hears an ad video play.
package com.kwad.components.core.video;

public interface VideoPlayStateListener {
    default void onMediaPlayStart() {
    }

    default void onMediaPlayProgress(long duration, long playedMs) {
    }

    default void onMediaPlayCompleted() {
    }
}
