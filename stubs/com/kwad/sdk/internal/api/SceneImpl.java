// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class SceneImpl extends BaseJsonModel implements com.kwad.sdk.api.KsScene, Cloneable {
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

    // The app's scene as the SDK's own: the same one where it is one already, else a new one.
    public static SceneImpl covert(com.kwad.sdk.api.KsScene scene) {
        return scene instanceof SceneImpl ? (SceneImpl) scene : new SceneImpl();
    }

    public long getPosId() {
        return posId;
    }

    public int getAdNum() {
        return adNum;
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    public void setBidResponse(String bidResponse) {
        this.bidResponse = bidResponse;
    }

    public void setBidResponseV2(String bidResponseV2) {
        this.bidResponseV2 = bidResponseV2;
    }

    @Override
    public SceneImpl clone() {
        try {
            return (SceneImpl) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
