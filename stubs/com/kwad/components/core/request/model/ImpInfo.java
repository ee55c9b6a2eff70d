// Stand-in for the Kuaishou ad SDK (not part of this source): where an ad request's ads go.
package com.kwad.components.core.request.model;

import com.kwad.sdk.core.response.base.JsonModel;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.internal.api.SceneImpl;

public class ImpInfo extends JsonModel {
    public SceneImpl adScene;
    public long pageScene;
    public long subPageScene;
    public String sdkExtraData;
    public long posId;
    public long entryScene;
    public int adNum;
    public int action;
    public int width;
    public int height;
    public long cpmBidFloor;
    public int adStyle;
    public String promoteId;
    public String comment;
    public String backUrl;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public int screenOrientation;
    public String extraData;
    public URLPackage urlPackage;

    public ImpInfo() {
    }

    public ImpInfo(SceneImpl adScene) {
        this.adScene = adScene;
        this.posId = adScene.posId;
        this.adNum = adScene.adNum;
    }
}
