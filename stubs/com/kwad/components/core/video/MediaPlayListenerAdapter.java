// Stand-in for the Kuaishou ad SDK (not part of this source): a video play listener that ignores every event.
package com.kwad.components.core.video;

public class MediaPlayListenerAdapter implements VideoPlayStateListener {
    @Override
    public void onMediaPlayProgress(long duration, long playedMs) {
    }
}
