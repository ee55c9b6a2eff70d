// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class SceneImpl extends BaseJsonModel {
    public Object URLPackage;
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public Object posId;
    public Object entryScene;
    public Object adNum;
    public Object action;
    public Object width;
    public Object height;
    public Object adStyle;
    public Object screenOrientation;
    public AdLabelImpl mKsAdLabel;
    public SplashExtraDataImpl splashExtraData;
    public NativeAdExtraDataImpl nativeAdExtraData;
    public Object promoteId;
    public Object comment;
    public Object userCommRateBuying;
    public Object userCommRateSharing;
    public Object backUrl;
    public Object bidResponse;
    public Object bidResponseV2;
}
