// Stand-in for the Kuaishou ad SDK (not part of this source): the retain bar a reward ad shows when the user
// wants to leave before the reward.
package com.kwad.components.ad.reward;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.base.JsonModel;

public final class RewardPageInfo {
    public static class RewardBarInfo extends JsonModel {
        public int style;
        public String title;
        public String subTitle;
        public String description;
        public String detailText;
        public String hintText;
        public String tipText;
        public String labelText;
        public String extraText;
        public String noteText;

        public int getStyle() {
            return style;
        }
    }

    // hears what the user does with the retain bar
    public static class Callback {
        public void onShow() {
        }

        public void onHide() {
        }

        public void onResume() {
        }

        public void onClose() {
        }

        public void onAction(int actionType, int sourceType) {
        }

        public void onResult(boolean result) {
        }
    }

    public static RewardBarInfo createRewardBar(RewardPresenterContext context, @Nullable String title) {
        RewardBarInfo info = new RewardBarInfo();
        info.title = title;
        return info;
    }
}
