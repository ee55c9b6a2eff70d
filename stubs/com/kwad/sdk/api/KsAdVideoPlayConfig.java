// Stands in for the Kuaishou ad SDK (not part of this source): the app's video play settings for an ad (whether the
// video plays with sound); KSAdVideoPlayConfigImpl adds the SDK's own.
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {
    private boolean videoSoundEnable;

    public boolean isVideoSoundEnable() {
        return videoSoundEnable;
    }

    public void setVideoSoundEnable(boolean videoSoundEnable) {
        this.videoSoundEnable = videoSoundEnable;
    }
}
