// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class SceneImpl extends BaseJsonModel {
    public com.kwad.sdk.core.scene.URLPackage urlPackage = new com.kwad.sdk.core.scene.URLPackage();
    public long posId;
    public long entryScene;
    public int adNum;
    public int action;
    public int width;
    public int height;
    public int adStyle;
    public int screenOrientation;
    public AdLabelImpl mKsAdLabel = new AdLabelImpl();
    public SplashExtraDataImpl splashExtraData = new SplashExtraDataImpl();
    public NativeAdExtraDataImpl nativeAdExtraData = new NativeAdExtraDataImpl();
    public String promoteId;
    public String comment;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public String backUrl;
    public String bidResponse;
    public String bidResponseV2;

    public int getAdStyle() {
        return adStyle;
    }
}
