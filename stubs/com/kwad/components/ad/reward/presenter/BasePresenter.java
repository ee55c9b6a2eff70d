// Stand-in for the Kuaishou ad SDK (not part of this source): the base of the presenters of a reward (or
// full-screen) video page. When bound it reads the page's RewardPresenterContext, which the
// presenters know under several names; an end card presenter is told when the video ends.
package com.kwad.components.ad.reward.presenter;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.listener.RewardPlayEndListener;
import com.kwad.components.ad.reward.presenter.endcard.EndCardCallbacks;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.Presenter;

public class BasePresenter extends Presenter {
    public RewardPresenterContext context;
    public RewardPresenterContext callerContext;
    public RewardPresenterContext rewardContext;
    public RewardPresenterContext mCallerContext;
    public RewardPresenterContext mRewardContext;
    public RewardPresenterContext rewardPresenterContext;
    public RewardPresenterContext mListenerHolder;
    public AdTemplate mAdTemplate;
    private boolean bound;
    @Nullable
    private RewardPlayEndListener endCardListener;

    public void addPresenter(Presenter presenter, boolean bindNow) {
        addPresenter(presenter);
        if (bindNow && bound) {
            presenter.create(getRootView());
            presenter.bind(getCallerContext());
        }
    }

    @Override
    public void onBind() {
        super.onBind();
        Object caller = getCallerContext();
        if (caller instanceof RewardPresenterContext) {
            RewardPresenterContext page = (RewardPresenterContext) caller;
            context = page;
            callerContext = page;
            rewardContext = page;
            mCallerContext = page;
            mRewardContext = page;
            rewardPresenterContext = page;
            mListenerHolder = page;
            mAdTemplate = page.mAdTemplate;
        }
        bound = true;
        if (this instanceof EndCardCallbacks && rewardContext != null) {
            endCardListener = new RewardPlayEndListener() {
                @Override
                public void onPlayEnd() {
                    ((EndCardCallbacks) BasePresenter.this).onPlayEndShow();
                }
            };
            rewardContext.addPlayEndListener(endCardListener);
        }
        onBindPresenter();
    }

    public void onBindPresenter() {
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        bound = false;
        if (endCardListener != null && rewardContext != null) {
            rewardContext.removePlayEndListener(endCardListener);
            endCardListener = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onDetach();
    }

    public void onDetach() {
    }

    public boolean onBackPressed() {
        return false;
    }
}
