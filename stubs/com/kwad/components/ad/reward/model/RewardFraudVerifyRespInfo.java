// Stand-in for the Kuaishou ad SDK (not part of this source): the answer of a reward's fraud check.
package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.response.base.JsonModel;

public final class RewardFraudVerifyRespInfo {
    public static class FraudDataInfo extends JsonModel {
        public boolean fraud;
        public int code;

        public boolean isFraud() {
            return fraud;
        }

        public int getCode() {
            return code;
        }
    }
}
