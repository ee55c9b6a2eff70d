// Stands in for the Kuaishou ad SDK (not part of this source): a video player.
package com.kwad.sdk.core.video.playback;

public class VideoPlayer {
}
