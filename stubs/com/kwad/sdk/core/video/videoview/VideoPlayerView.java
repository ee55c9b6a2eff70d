// Stands in for the Kuaishou ad SDK (not part of this source): the ad's video view, with its play position and length (ms).
package com.kwad.sdk.core.video.videoview;

public class VideoPlayerView {
    public long currentPosition;
    public long duration;

    public long getCurrentPosition() {
        return currentPosition;
    }

    public long getDuration() {
        return duration;
    }
}
