// Stand-in for the Kuaishou ad SDK (not part of this source): the video play listener under its other name.
package com.kwad.components.core.video.listener;

public interface VideoPlayStateListener extends com.kwad.components.core.video.VideoPlayStateListener {
}
