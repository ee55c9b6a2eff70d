package com.kwad.components.ad.reward.presenter.tailframe;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.widget.tailframe.TailFrameView;
import com.kwad.components.core.video.DetailVideoView;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// J37: when the reward video ends its tail frame shows, and a tap on it reaches the click listener the page was given.
@RunWith(RobolectricTestRunner.class)
public class TailFramePresenterTest {
    @Test
    public void videoEndShowsTheTailFrameAndItsTapIsTheAdsClick() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout root = new FrameLayout(activity);
        TailFrameView tail = new TailFrameView(activity, null);
        tail.setId(R.id.ksad_video_tail_frame);
        tail.setVisibility(View.GONE);
        root.addView(tail);
        DetailVideoView video = new DetailVideoView(activity, null);
        video.setId(R.id.ksad_video_player);
        root.addView(video);
        FrameLayout endCard = new FrameLayout(activity);
        endCard.setId(R.id.ksad_reward_jinniu_end_card_root);
        root.addView(endCard);
        final int[] clicks = new int[1];
        RewardPresenterContext page = new RewardPresenterContext();
        page.mContext = activity;
        page.mRootContainer = new AdBaseFrameLayout(activity);
        page.mAdTemplate = new AdTemplate();
        page.mAdTemplate.adInfoList.add(new AdInfo());
        page.mAdInteractionListener = new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                clicks[0]++;
            }

            @Override
            public void onExtraRewardVerify(int extraRewardType) {
            }
        };
        TailFramePresenter presenter = new TailFramePresenter();
        presenter.create(root);
        presenter.bind(page);

        page.playModule.onPlayCompleted();
        assertEquals(View.VISIBLE, tail.getVisibility());
        tail.performClick();
        assertEquals(1, clicks[0]);
    }
}
