// Stands in for the Kuaishou ad SDK (not part of this source): the hardware-decoding player.
package com.kwad.sdk.core.video.playback;

public class HardwarePlayer extends BasePlayer {
    public boolean configured;

    public HardwarePlayer(int mediaPlayerType) {
        this.mediaPlayerType = mediaPlayerType;
    }

    public void configure(boolean flag) {
        configured = flag;
    }
}
