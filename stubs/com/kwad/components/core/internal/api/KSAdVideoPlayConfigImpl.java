// Stand-in for the Kuaishou ad SDK (not part of this source): the video play settings of an ad.
package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsAdVideoPlayConfig;

public class KSAdVideoPlayConfigImpl extends KsAdVideoPlayConfig {
    private int videoAutoPlayType;
    private int dataFlowAutoStartValue;

    public int getVideoAutoPlayType() {
        return videoAutoPlayType;
    }

    public void setVideoAutoPlayType(int videoAutoPlayType) {
        this.videoAutoPlayType = videoAutoPlayType;
    }

    public int getDataFlowAutoStartValue() {
        return dataFlowAutoStartValue;
    }

    public boolean isDataFlowAutoStart() {
        return dataFlowAutoStartValue == 1;
    }

    public void setDataFlowAutoStart(boolean autoStart) {
        dataFlowAutoStartValue = autoStart ? 1 : 2;
    }

}
