// Stand-in for the Kuaishou ad SDK (not part of this source): the report of a reward check.
package com.kwad.components.ad.reward.check;

import com.kwad.sdk.core.response.base.JsonModel;

public class RewardCheckMonitorInfo extends JsonModel {
    public int checkType;
    public int requestStatus;
    public int code;
    public long creativeId;
    public long dataLoadInterval;
    public long posId;
    public int enviType;
}
