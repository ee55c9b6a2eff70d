// Stand-in for the Kuaishou ad SDK (not part of this source): a reward value pair.
package com.kwad.components.ad.reward.hinfo;

import com.kwad.sdk.core.response.base.JsonModel;

public class RewardHInfo extends JsonModel {
    public long longValue;
    public int intValue;
}
