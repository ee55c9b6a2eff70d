// Stand-in for the Kuaishou ad SDK (not part of this source): the real-time report of an interstitial ad.
package com.kwad.components.ad.interstitial.report.realtime.model;

import com.kwad.sdk.commercial.params.CommercialInfo;

public class InterstitialRealTimeInfo extends CommercialInfo {
    public long renderType;
    public long monitorIndex;
    public String materialUrl;

    public InterstitialRealTimeInfo setRenderType(long renderType) {
        this.renderType = renderType;
        return this;
    }

    public InterstitialRealTimeInfo setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public InterstitialRealTimeInfo setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
        return this;
    }
}
