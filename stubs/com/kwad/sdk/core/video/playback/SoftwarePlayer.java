// Stands in for the Kuaishou ad SDK (not part of this source): the software-decoding player.
package com.kwad.sdk.core.video.playback;

public class SoftwarePlayer extends BasePlayer {
}
