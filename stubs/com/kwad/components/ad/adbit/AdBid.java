// Stand-in for the Kuaishou ad SDK (not part of this source): the bid of an ad.
package com.kwad.components.ad.adbit;

import com.kwad.sdk.core.response.base.JsonModel;

public class AdBid extends JsonModel {
    public long creativeId;
    public long ecpm;
    public int bidEcpm;
    public String winNoticeUrl;
    public String materialId;
}
