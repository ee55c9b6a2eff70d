// Stand-in for the Kuaishou ad SDK (not part of this source): binds a view of a reward page to its model.
package com.kwad.components.ad.reward.tips;

import android.view.ViewGroup;

public abstract class BaseViewBinder {
    protected RewardModel model;

    public final void bind(RewardModel model) {
        this.model = model;
        onBind(model);
    }

    public void onBind(RewardModel model) {
    }

    public abstract ViewGroup getRootView();
}
