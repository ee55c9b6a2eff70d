// Stand-in for the Kuaishou ad SDK (not part of this source): the native end card of a reward ad.
package com.kwad.components.ad.reward.tips;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.kwad.components.ad.reward.RewardPresenterContext;

public class EndCardPresenter {
    private final View root;

    public EndCardPresenter(RewardPresenterContext context, ViewStub stub) {
        this.root = stub.inflate();
    }

    public EndCardPresenter(RewardPresenterContext context, ViewGroup root) {
        this.root = root;
    }

    public void hide() {
        root.setVisibility(View.GONE);
    }
}
