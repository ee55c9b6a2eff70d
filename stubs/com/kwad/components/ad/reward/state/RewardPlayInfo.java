// Stand-in for the Kuaishou ad SDK (not part of this source): the reward status of a reward ad.
package com.kwad.components.ad.reward.state;

import com.kwad.sdk.core.response.json.JsonModel;

public class RewardPlayInfo extends JsonModel {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_VERIFIED = 1;
    public int status;
    public int type;
    public int duration;
    public int count;

    public RewardPlayInfo() {
    }

    public RewardPlayInfo(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void updateStatus(int status) {
        this.status = status;
    }

    public String describe() {
        return toJson().toString();
    }
}
