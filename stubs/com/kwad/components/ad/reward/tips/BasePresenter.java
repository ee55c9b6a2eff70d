// Stand-in for the Kuaishou ad SDK (not part of this source): the base of the tips views of a reward page:
// it finds (or inflates) its root view and keeps its model and the page state.
package com.kwad.components.ad.reward.tips;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.kwad.components.ad.reward.RewardPresenterContext;

public class BasePresenter {
    public ViewGroup rootView;
    protected TipsModel model;
    protected RewardPresenterContext callerContext;

    public void bindView(ViewGroup parent, int stubId, int rootId) {
        View stub = parent.findViewById(stubId);
        if (stub instanceof ViewStub) {
            rootView = (ViewGroup) ((ViewStub) stub).inflate();
        } else {
            rootView = parent.findViewById(rootId);
        }
    }

    public void inflateStub(ViewGroup parent, int stubId, int rootId) {
        bindView(parent, stubId, rootId);
    }

    public void bind(RewardPresenterContext callerContext) {
        this.callerContext = callerContext;
    }

    public void bindModel(TipsModel model) {
        this.model = model;
    }

    public ViewGroup getRootView() {
        return rootView;
    }

    public Context getContext() {
        return rootView.getContext();
    }
}
