// Stands in for the Kuaishou ad SDK (not part of this source): a player with the media player type it plays with.
package com.kwad.sdk.core.video.playback;

public class BasePlayer extends VideoPlayer {
    protected int mediaPlayerType;

    public int getMediaPlayerType() {
        return mediaPlayerType;
    }
}
